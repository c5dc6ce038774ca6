/*
 * Stand-in for the game engine's entity: position, rotation, scale, alpha, visibility, children
 * and modifiers; each frame it runs its modifiers and then its children's. Nothing is drawn.
 */
package b.a.c;

import java.util.ArrayList;

public class b_2 {
    private float x;
    private float y;
    private float rotation;
    private float scaleX = 1;
    private float scaleY = 1;
    private float alpha = 1;
    private boolean visible = true;
    private final ArrayList<b_2> children = new ArrayList<>();
    private final ArrayList<b.a.f.l.e> modifiers = new ArrayList<>();

    /** Sets the position. */
    public void n(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float p() {
        return x;
    }

    public float t() {
        return y;
    }

    /** Sets the rotation in degrees. */
    public void g(float degrees) {
        rotation = degrees;
    }

    public void H(boolean visible) {
        this.visible = visible;
    }

    public void E(float scale) {
        scaleX = scale;
        scaleY = scale;
    }

    public void F(float scale) {
        scaleX = scale;
    }

    public void G(float scale) {
        scaleY = scale;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    /** Attaches a child. */
    public void u(b_2 child) {
        // No parent check here, whereas AndEngine's attachChild throws when the child already has
        // a parent.
        children.add(child);
    }

    /** Registers a modifier. */
    public void D(b.a.f.l.e modifier) {
        modifiers.add(modifier);
    }

    public float getRotation() {
        return rotation;
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    public float getAlpha() {
        return alpha;
    }

    public boolean isVisible() {
        return visible;
    }

    public void onUpdate(float seconds) {
        // A modifier registered while these run (by a listener) starts on the next frame.
        for (b.a.f.l.e modifier : new ArrayList<>(modifiers)) {
            modifier.onUpdate(seconds, this);
        }
        modifiers.removeIf(b.a.f.l.e::isFinished);
        // Entities here hold no update handlers; AndEngine runs an entity's handlers between its
        // modifiers and its children.
        for (b_2 child : children) {
            child.onUpdate(seconds);
        }
    }
}
