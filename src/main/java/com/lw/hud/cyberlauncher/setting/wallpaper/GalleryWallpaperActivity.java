/*
 * Lets the user crop an image to the screen's aspect ratio and sets the result as the system
 * wallpaper. onCreate opens the cropper at once, using the real display size. onActivityResult
 * decodes the cropped image, hands it to WallpaperManager, records WALLPAPER_NUMBER as -1 and
 * closes the activity. onRequestPermissionsResult restarts the cropper when request 11111 comes
 * back with nothing denied, and it may offer a dialog that opens the app's system settings.
 */
package com.lw.hud.cyberlauncher.setting.wallpaper;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Window;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.lw.hud.cyberlauncher.R;
import com.lw.hud.cyberlauncher.utils.LauncherHelper;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.FileDescriptor;
import java.io.IOException;

public class GalleryWallpaperActivity extends AppCompatActivity {

    private Context context;

    private Activity activity;
    private int screenWidth;
    private int screenHeight;



    /**
     * RE-TRY opens this app's details page in system settings in a new task and closes this
     * activity; I'M SURE only dismisses the dialog.
     */
    private void showPermissionDeniedDialog(Context context) {

        new AlertDialog.Builder(context)
                .setTitle("Permission Denied")
                .setInverseBackgroundForced(true)
                .setMessage("Without those permission the app is unable to save your profile. App needs to save profile image in your external storage and also need to get profile image from camera or external storage.Are you sure you want to deny this permission?")
                .setNegativeButton("I'M SURE", (dialog, which) -> dialog.dismiss())
                .setPositiveButton("RE-TRY", (dialog, which) -> {
                    dialog.dismiss();
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", getPackageName(), null));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                })
                .show();

    }


    /**
     * Decodes the image behind a content URI through a read-only file descriptor. It returns null
     * if opening or closing throws IOException, and BitmapFactory also returns null for data it
     * cannot decode; in either case the caller does nothing.
     */
    private Bitmap loadBitmap(Uri uri) {

        try {
            ParcelFileDescriptor parcelFileDescriptor = getContentResolver().openFileDescriptor(uri, "r");
            FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
            Bitmap myBitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor);
            parcelFileDescriptor.close();
            return myBitmap;
        } catch (IOException e) {
            e.printStackTrace();

        }

        return null;
    }


    @Override
    public void onActivityResult(int requestCode, final int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // 203: crop activity request, 204: crop error result
        if (requestCode == 203) {
            CropImageView.CropResult result = CropImage.getActivityResult(intent);
            if (resultCode == RESULT_OK) {
                Uri uri = result.getUri();
                Bitmap bitmap = loadBitmap(uri);
                if (bitmap != null) {
                    WallpaperManager myWallpaperManager
                            = WallpaperManager
                            .getInstance(getApplicationContext());

                    try {


                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            myWallpaperManager.setBitmap(bitmap);
                        } else {
                            myWallpaperManager.setBitmap(bitmap);

                        }
                        // Reached only after setBitmap succeeds; on IOException the activity stays
                        // open and no message is shown. A stored -1 matches none of the positive
                        // style numbers, so the style preview screen labels them as not applied.
                        LauncherHelper.getPreferences(context).edit().putInt("WALLPAPER_NUMBER", -1).apply();
                        Toast.makeText(context, "Wallpaper Applied.", Toast.LENGTH_SHORT).show();
                        activity.finish();

                    } catch (IOException ex) {


                        ex.printStackTrace();
                    }
                }
            } else if (resultCode == 204) {

                result.getError();

            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_gallery_wallpaper);
        activity = this;
        context = this;
        DisplayMetrics metrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;

        CropImage.ActivityBuilder activityBuilder = CropImage.activity();
        activityBuilder.setGuidelines(CropImageView.Guidelines.ON);
        // Locking the crop to the real display ratio, for example 1080 by 2340, makes the cropped
        // image match the screen shape.
        activityBuilder.setAspectRatio(screenWidth, screenHeight);
        activityBuilder.start(this);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case 11111: {

                // Here we are creating a loop for checking each permission status.
                boolean granted = true;

                // Any denied permission clears granted. On API 24 and up, a rationale dialog is
                // shown for each denied permission the system says needs explaining, so several
                // dialogs can appear. An empty result array leaves granted true and restarts the
                // cropper.
                for (int i = 0; i < grantResults.length; i++) {
                    String permission = permissions[i];

                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) {

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            if (shouldShowRequestPermissionRationale(permission)) {
                                showPermissionDeniedDialog(context);
                            }
                        }
                        granted = false;

                    }
                }

                if (granted) {

                    CropImage.ActivityBuilder activityBuilder = CropImage.activity();
                    activityBuilder.setGuidelines(CropImageView.Guidelines.ON);
                    activityBuilder.setAspectRatio(screenWidth, screenHeight);
                    activityBuilder.start(this);

                }
            }
        }


    }
}
