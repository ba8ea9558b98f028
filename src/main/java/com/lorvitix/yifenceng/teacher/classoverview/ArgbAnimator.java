package com.lorvitix.yifenceng.teacher.classoverview;

/**
 * Colour pair of the class overview's header, from its resting colour to its scrolled colour.
 */
public class ArgbAnimator {
    private int startColor;
    private int endColor;

    public ArgbAnimator(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
    }
}
