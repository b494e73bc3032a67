/*
 * Abstract Android layout whose subclasses display on/off states for Wi-Fi, airplane mode,
 * Bluetooth and network, which callers push in through four setters.
 */
package com.lw.hud.cyberlauncher.panel;

import android.content.Context;
import android.widget.RelativeLayout;

public abstract class SwitchPanel extends RelativeLayout{
	
	/**
	 * Subclasses decide how each boolean state is shown.
	 */
	public abstract void setWifiState(boolean enabled);
	public abstract void setAirplaneMode(boolean enabled);
	public abstract void setBluetoothState(boolean enabled);
	public abstract void setNetworkState(boolean enabled);
	
	protected SwitchPanel(Context context) {
		super(context);
	}

}
