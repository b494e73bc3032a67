/*
 * Turns a numeric style code into a newly built wallpaper view, one WallpaperBase subclass per
 * code. Width, height and the palette index go unchanged to every constructor. The color string
 * reaches only codes 1 to 60 and the fallback, and the activity reaches only code 77. Each call
 * builds a new object and nothing is cached here, so the caller owns the result.
 */
package com.lw.hud.cyberlauncher.wallpaper;

import android.app.Activity;
import android.content.Context;

public class StyleFactory {

	/**
	 * Every branch returns directly, so no case falls through into the next, and the codes run
	 * from 1 to 141 without gaps.
	 */
	public static WallpaperBase createStyle(int style, Context context,
			int width, int height, String color, Activity activity, int index) {
		// A new style needs a case with an unused number; Java rejects a duplicate case label at
		// compile time, so two styles cannot share a code.
		switch (style) {
		case 1:
			// The index selects a palette inside the built view. DotGridView and
			// TriangleBackgroundView, for example, use their first palette when the index is
			// outside their list.
			return new CircuitView(context, width, height, index, color);
		case 2:
			return new CircuitLineBackground(context, width, height, index, color);
		case 3:
			return new CircuitBoardView2(context, width, height, index, color);
		case 4:
			return new GridWallpaper(context, width, height, index, color);
		case 5:
			return new DiagonalLinesView(context, width, height, index, color);
		case 6:
			return new PixelGridView(context, width, height, index, color);
		case 7:
			return new CircuitView2(context, width, height, index, color);
		case 8:
			return new ColorPickerView(context, width, height, index, color);

		case 9:
			return new CircuitLinesView(context, width, height, index, color);

		case 10:
			return new DigitRainView(context, width, height, index, color);
				
		case 11:
			return new CircuitBoardView(context, width, height, index, color);

		case 12:
			return new DashFrameView(context, width, height, index, color);
				
		case 13:
			return new RadarView(context, width, height, index, color);

		case 14:
			return new StripedBarsBackground(context, width, height, index, color);

		case 15:
			return new SolidColorView(context, width, height, index, color);

		case 16:
			return new CircuitGridView(context, width, height, index, color);

		case 17:
			return new RadarRingsView(context, width, height, index, color);
				
		case 18:
			return new CircuitWallpaper(context, width, height, index, color);

		case 19:
			return new GlowOrbWallpaper(context, width, height, index, color);
				
		case 20:
			return new SpokeWallpaper(context, width, height, index, color);

		case 21:
			return new NeonArcView(context, width, height, index, color);
			
		case 22:
			return new NeonGridView(context, width, height, index, color);

		case 23:
			return new DashedArcWallpaper(context, width, height, index, color);

		case 24:
			return new GridView(context, width, height, index, color);
				
		case 25:
			return new CircuitPatternView(context, width, height, index, color);
				
		case 26:
			return new RingScaleView(context, width, height, index, color);
				
		case 27:
			return new RadialDialView(context, width, height, index, color);
				
		case 28:
			return new PathGlowView(context, width, height, index, color);
			
		case 29:
			return new PolygonRippleView(context, width, height, index, color);

		case 30:
			return new ChevronRingView(context, width, height, index, color);
				
		case 31:
			return new GridWallpaper2(context, width, height, index, color);
				
		case 32:
			return new ColorGridView(context, width, height, index, color);
				
		case 33:
			return new HexagonView(context, width, height, index, color);

		case 34:
			return new LogoView(context, width, height, index, color);

		case 35:
			return new MatrixRainView(context, width, height, index, color);

		case 36:
			return new CircuitWallpaperView2(context, width, height, index, color);

		case 37:
			return new MatrixRainWallpaper(context, width, height, index, color);
				
		case 38:
			return new CyberFaceWallpaper(context, width, height, index, color);

		case 39:
			return new CyberPanelView(context, width, height, index, color);

		case 40:
			return new DotGridView2(context, width, height, index, color);
				
		case 41:
			return new EmblemWallpaper2(context, width, height, index, color);

		case 42:
			return new WaveGradientWallpaper(context, width, height, index, color);

		case 43:
			return new WaveView(context, width, height, index, color);

		case 44:
			return new TileWallpaper(context, width, height, index, color);

		case 45:
			return new SunriseHorizonView(context, width, height, index, color);

		case 46:
			return new DiamondWallpaperView(context, width, height, index, color);

		case 47:
			return new ZigzagGridWallpaper(context, width, height, index, color);

		case 48:
			return new EmblemWallpaper(context, width, height, index, color);

		case 49:
			return new CityscapeWallpaper(context, width, height, index, color);
				
		case 50:
			return new GlyphBoardView(context, width, height, index, color);

		case 51:
			return new RadialGridView(context, width, height, index, color);

		case 52:
			return new RingDotsView(context, width, height, index, color);
				
		case 53:
			return new WaveGridWallpaper(context, width, height, index, color);
				
		case 54:
			return new GridSceneView(context, width, height, index, color);
				
		case 55:
			return new SpinningArcView(context, width, height, index, color);
				
		case 56:
			return new HappyWallpaper(context, width, height, index, color);

		case 57:
			return new CyberGaugeView(context, width, height, index, color);
				
		case 58:
			return new WaveView2(context, width, height, index, color);
				
		case 59:
			return new RingsWallpaper(context, width, height, index, color);
				
		case 60:
			return new GridWaveView(context, width, height, index, color);
				
		// From code 61 on, the constructors take no color argument, so the color parameter has no
		// effect on any of these styles.
		case 61:
			return new GradientWallpaper2(context, width, height, index);

		case 62:
			return new GradientWallpaper3(context, width, height, index);
				
		case 63:
			return new RingsView(context, width, height, index);
				
		case 64:
			return new ConcentricRingsView(context, width, height, index);
				
		case 65:
			return new DotGridWallpaper(context, width, height, index);

		case 66:
			return new TileWallpaper2(context, width, height, index);
				
		case 67:
			return new RadialRayWallpaper(context, width, height, index);
				
		case 68:
			return new SpinnerView(context, width, height, index);
				
		case 69:
			return new CircleWallpaper(context, width, height, index);
				
		case 70:
			return new StripeCurveView(context, width, height, index);

		case 71:
			return new GradientTileWallpaper(context, width, height, index);
				
		case 72:
			return new ScrollingTextWallpaper(context, width, height, index);
				
		case 73:
			return new CircleOrbitWallpaper(context, width, height, index);
				
		case 74:
			return new LandscapeWallpaper(context, width, height, index);

		case 75:
			return new TrainView(context, width, height, index);
				
		case 76:
			return new SlantedGridView(context, width, height, index);
				
		case 77:
			// This is the only branch that passes the activity, so a null or stale activity
			// matters only for code 77.
			return new LoveWallpaper(context, width, height, index, activity);
				
		case 78:
			return new ShardFieldView(context, width, height, index);

		case 79:
			return new StarGlyphView(context, width, height, index);
				
		case 80:
			return new CyberGlyphView(context, width, height, index);
				
		case 81:
			return new CyberBackdropView(context, width, height, index);
				
		case 82:
			return new GridWallpaper3(context, width, height, index);

		case 83:
			return new HudBarView(context, width, height, index);
				
		case 84:
			return new CurvedPanelView(context, width, height, index);
				
		case 85:
			return new FacetedBackground(context, width, height, index);

		case 86:
			return new SkylineView3(context, width, height, index);
				
		case 87:
			return new MountainView(context, width, height, index);
			
		case 88:
			return new SunHillsView(context, width, height, index);
				
		case 89:
			return new SkylineWallpaper(context, width, height, index);

		case 90:
			return new BandedWallpaper(context, width, height, index);
				
		case 91:
			return new SkylineView(context, width, height, index);

		case 92:
			return new CyberBackgroundView(context, width, height, index);
				
		case 93:
			return new TriangleShapeView(context, width, height, index);

		case 94:
			return new WaveLandscapeView(context, width, height, index);
				
		case 95:
			return new WifiIconView(context, width, height, index);

		case 96:
			return new HudBackdrop(context, width, height, index);
				
		case 97:
			return new GradientWallpaper(context, width, height, index);

		case 98:
			return new HillWallpaper(context, width, height, index);
				
		case 99:
			return new LandscapeView(context, width, height, index);

		case 100:
			return new GradientHudView(context, width, height, index);
				
		case 101:
			return new StripeView(context, width, height, index);

		case 102:
			return new StripePatternView(context, width, height, index);
				
		case 103:
			return new MountainSunView(context, width, height, index);

		case 104:
			return new ColorBackgroundView(context, width, height, index);
				
		case 105:
			return new FaceIconView(context, width, height, index);

		case 106:
			return new GradientLineView(context, width, height, index);
				
		case 107:
			return new SolidColorWallpaper(context, width, height, index);

		case 108:
			return new PatternWallpaper(context, width, height, index);
				
		case 109:
			return new LandscapeView2(context, width, height, index);

		case 110:
			return new MountainBackground(context, width, height, index);
				
		case 111:
			// TriangleBackgroundView has eight palettes that differ only in their first color, so
			// index 8 or higher falls back to palette 0.
			return new TriangleBackgroundView(context, width, height, index);

		case 112:
			return new CirclesWallpaper(context, width, height, index);
				
		case 113:
			return new SlashBannerView(context, width, height, index);

		case 114:
			return new WaveBackgroundView(context, width, height, index);
				
		case 115:
			return new SkylineView2(context, width, height, index);

		case 116:
			return new MountainWallpaper(context, width, height, index);
				
		case 117:
			return new DialView(context, width, height, index);

		case 118:
			return new OutlineShapeView(context, width, height, index);
				
		case 119:
			return new EmblemBackground(context, width, height, index);

		case 120:
			return new StreetView(context, width, height, index);
				
		case 121:
			return new TrapezoidEmblemView(context, width, height, index);

		case 122:
			return new PaletteDrawView(context, width, height, index);
				
		case 123:
			return new ZigzagBackground(context, width, height, index);

		case 124:
			return new GeometricWallpaper(context, width, height, index);
				
		case 125:
			return new GradientView(context, width, height, index);

		case 126:
			return new CityScapeView(context, width, height, index);
				
		case 127:
			return new GradientRaysView(context, width, height, index);

		case 128:
			return new CityScapeView2(context, width, height, index);
				
		case 129:
			return new EmblemView(context, width, height, index);

		case 130:
			return new WaveThemeView(context, width, height, index);
				
		case 131:
			return new EmblemView2(context, width, height, index);

		case 132:
			return new LandscapeView3(context, width, height, index);

		case 133:
			return new LeafView(context, width, height, index);
				
		case 134:
			return new GradientStripeBackground(context, width, height, index);

		case 135:
			// DotGridView takes no color and has 20 single-color palettes. Indexes 0 to 19 each
			// pick a different dot color, and any other index uses the first.
			return new DotGridView(context, width, height, index);
				
		case 136:
			return new HudGaugeView(context, width, height, index);
				
		case 137:
			return new FaceIconView2(context, width, height, index);

		case 138:
			return new CircuitRainView(context, width, height, index);
				
		case 139:
			return new CircuitWallpaperView(context, width, height, index);

		case 140:
			return new PaletteView(context, width, height, index);
				
		case 141:
			return new WaveView3(context, width, height, index);
			
		// Unknown codes, including 0, negative numbers and anything above 141, land here and build
		// the same view as code 1. A bad stored code therefore still yields a view rather than
		// null.
		default:
			return new CircuitView(context, width, height, index, color);
		}
	}

}
