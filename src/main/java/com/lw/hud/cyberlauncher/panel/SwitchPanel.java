package com.lw.hud.cyberlauncher.panel;

import android.widget.RelativeLayout;

public abstract class SwitchPanel extends RelativeLayout{
	
	public abstract void setFirstEnabled(boolean enabled);
	public abstract void setSecondEnabled(boolean enabled);
	public abstract void setThirdEnabled(boolean enabled);
	public abstract void setFourthEnabled(boolean enabled);
	
	protected SwitchPanel() {
		super(null);
	}

}
