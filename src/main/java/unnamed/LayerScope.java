/*
 * Layer settings being built, with changedFlags marking the ones that changed: 0x1 scaleX, 0x2
 * scaleY, 0x4 alpha, 0x20 elevation, 0x40 ambient colour, 0x80 spot colour, 0x800 camera
 * distance, 0x1000 transform origin, 0x2000 shape, 0x4000 clip. The setters set a flag only on a
 * change.
 */
package unnamed;

public final class LayerScope extends LayerSettings {
    public int changedFlags;

    public void setScaleX(float scaleX) {
        if (this.scaleX != scaleX) {
            changedFlags |= 0x1;
            this.scaleX = scaleX;
        }
    }

    public void setScaleY(float scaleY) {
        if (this.scaleY != scaleY) {
            changedFlags |= 0x2;
            this.scaleY = scaleY;
        }
    }

    public void setAlpha(float alpha) {
        if (this.alpha != alpha) {
            changedFlags |= 0x4;
            this.alpha = alpha;
        }
    }

    public void setTransformOrigin(long transformOrigin) {
        if (this.transformOrigin != transformOrigin) {
            changedFlags |= 0x1000;
            this.transformOrigin = transformOrigin;
        }
    }
}
