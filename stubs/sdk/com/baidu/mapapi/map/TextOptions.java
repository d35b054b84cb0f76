// Stand-in for the Baidu map SDK's TextOptions: chainable setters describing a Text overlay.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class TextOptions extends OverlayOptions {

    private String text;
    private LatLng position;
    private int bgColor;
    private int fontColor = 0xFF000000;
    private int fontSize = 12;
    private boolean visible = true;

    public TextOptions text(String text) {
        this.text = text;
        return this;
    }

    public TextOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public TextOptions bgColor(int color) {
        this.bgColor = color;
        return this;
    }

    public TextOptions fontColor(int color) {
        this.fontColor = color;
        return this;
    }

    public TextOptions fontSize(int size) {
        this.fontSize = size;
        return this;
    }

    public TextOptions visible(boolean visible) {
        this.visible = visible;
        return this;
    }

    @Override
    Overlay createOverlay() {
        // Nothing is checked here, so a label with no text or no position is still built, whereas
        // the Baidu SDK throws when either one is missing.
        Text overlay = new Text();
        overlay.text = text;
        overlay.position = position;
        overlay.bgColor = bgColor;
        overlay.fontColor = fontColor;
        overlay.fontSize = fontSize;
        overlay.visible = visible;
        return overlay;
    }
}
