/*
 * Holds a mode and two flags; isActive reports true only for mode 0 with flagA equal to 1, or mode
 * 2 with flagB equal to 1.
 */
package com.meltaro.allanimeheros.gameLow.sprites;

public class FrameTimer {
    int mode, flagA, flagB;
    public FrameTimer(int mode, int flagA, int flagB){
        this.mode = mode;
        this.flagA = flagA;
        this.flagB = flagB;
    }
    public boolean isActive(){
        // Any mode other than 0 or 2 makes both sides false, whatever the flags hold.
        return (mode == 0 && flagA == 1) || (mode == 2 && flagB == 1);
    }
    public void setMode(int mode){
        this.mode = mode;
    }
}
