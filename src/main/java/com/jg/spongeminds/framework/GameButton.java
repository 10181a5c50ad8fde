/*
 * A touchable on-screen button that shrinks its drawn size while pressed and grows it back
 * afterwards, plays optional press and release sounds, and reports a click to its listener on a
 * quick release. update() must run every frame to animate drawWidth and drawHeight. onTouch()
 * takes a point and a MotionEvent action code and drives the touched, isDragging and position
 * state that update() reads. A draggable button follows the finger once it leaves a small circle
 * around where the press began.
 */
package com.jg.spongeminds.framework;

import android.view.MotionEvent;

import com.jg.spongeminds.framework.math.Circle;
import com.jg.spongeminds.framework.math.OverlapTester;
import com.jg.spongeminds.framework.math.Vector2;
import com.jg.toolbox.Logg;

public class GameButton extends GameObject {
    /**
     * Draw-size change in width units per second. At deltaTime 0.016 a 200-wide button loses 8 per
     * frame, so it passes its 180 pressed size on the third frame (176) and is clamped to 180 on
     * the next update.
     */
    private static final float SHRINK_SPEED = 500f;
    private final long CLICK_THRESHOLD_TIME = 500; // in milliseconds
    private final long DRAG_THRESHOLD_PIXELS = 50;


    enum ButtonAnimationType {
        SHRINK,
        GROW,
        NONE
    }

    public boolean touched = false;
    public boolean clicked = false;

    public boolean onSwitch = false;

    public boolean drawScaled = false;
    public Vector2 startTouchpoint;
    public boolean isDraggable;
    public boolean isDragging;
    public Vector2 dragPosition = new Vector2();

    float drawScalar = 1f;
    float drawWidth;
    float drawHeight;

    long touchStartTime;

    Sound sndDown;
    Sound sndUp;

    /**
     * Centered on the press point when a draggable button goes down; dragging starts only once the
     * finger moves outside this circle.
     */
    Circle dragBounds = new Circle(DRAG_THRESHOLD_PIXELS);

    OnClickListener listener;

    /**
     * The shorter constructors fill in AspectFix.NONE, Edge.NONE and null sounds before reaching
     * the full constructor; playSound() skips a null sound.
     */
    public GameButton(float centerX, float centerY, float width, float height, OnClickListener listener) {
        this(centerX, centerY, width, height, AspectFix.NONE, listener);
    }

    public GameButton(float centerX, float centerY, float width, float height, AspectFix aspectFix, OnClickListener listener) {
        this(centerX, centerY, width, height, aspectFix, null, null, listener);

    }

    public GameButton(float centerX, float centerY, float width, float height, AspectFix aspectFix, Sound sndDown, Sound sndUp, OnClickListener listener) {
        this(centerX, centerY, width, height, aspectFix, Edge.NONE, sndDown, sndUp, listener);
    }

    public GameButton(float centerX, float centerY, float width, float height, Sound sndDown, Sound sndUp, OnClickListener listener) {
        this(centerX, centerY, width, height, AspectFix.NONE, Edge.NONE, sndDown, sndUp, listener);

    }

    public GameButton(float centerX, float centerY, float width, float height, AspectFix aspectFix, Edge edgeAlignment, Sound sndDown, Sound sndUp, OnClickListener listener) {
        super(centerX, centerY, width, height, aspectFix, edgeAlignment);
        this.drawWidth = width;
        this.drawHeight = height;
        this.listener = listener;
        this.sndDown = sndDown;
        this.sndUp = sndUp;
    }

    /**
     * Leaves the listener null, so releases play sounds but fire no click until
     * setOnClickListener() is called.
     */
    public GameButton(float centerX, float centerY, float width, float height, AspectFix aspectFix, Edge edgeAlignment, Sound sndDown, Sound sndUp) {
        super(centerX, centerY, width, height, aspectFix, edgeAlignment);
        this.drawWidth = width;
        this.drawHeight = height;
        this.listener = null;
        this.sndDown = sndDown;
        this.sndUp = sndUp;
    }

    @Override
    public void update(float deltaTime) {
        super.update(deltaTime);

        // While pressed, the width steps down to 90% of the object width and holds there; once
        // released, it steps back up to the full width.
        if (touched) {
            if (drawWidth <= this.getWidth() * 0.9f) {
                drawWidth = this.getWidth() * 0.9f;
            } else {
                shrink(deltaTime);
            }
        } else {
            if (drawWidth >= this.getWidth()) {
                drawWidth = this.getWidth();
            } else {
                grow(deltaTime);
            }
        }
    }

    void shrink(float deltaTime) {
        this.drawWidth -= SHRINK_SPEED * deltaTime;
        // Height is derived from width, so the aspect ratio stays fixed while animating.
        this.drawHeight = this.drawWidth / this.aspectRatio;
    }

    void grow(float deltaTime) {
        this.drawWidth += SHRINK_SPEED * deltaTime;
        this.drawHeight = this.drawWidth / this.aspectRatio;
    }

    public boolean onTouch(Vector2 point, int event) {
        if (OverlapTester.pointInRectangle(this.hitBox, point)) {
            switch (event) {
                case MotionEvent.ACTION_DOWN:
                    // A second down while already pressed is rejected with false, so the first
                    // press keeps its start time and start point.
                    if (!touched) {
                        touchStartTime = System.currentTimeMillis();
                        touched = true;
                        startTouchpoint = new Vector2(point);

                        if (isDraggable) {
                            dragBounds.setCenter(point);
                        }

                        playSound(MotionEvent.ACTION_DOWN);

                        Logg.touch("GameButton", "x=" + this.position.x + " y=" + this.position.y +
                                " HITBOX lowerLeft=(" + this.hitBox.lowerLeft.x + "," + this.hitBox.lowerLeft.y + ")" +
                                " width=" + this.hitBox.width +
                                " height=" + this.hitBox.height);
                    } else {
                        return false;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Moves that did not begin on this button are still claimed with true but
                    // change nothing.
                    if (!touched) {
                        return true;
                    }

                    if (isDraggable) {
                        // Once the finger leaves the start circle, isDragging stays true until
                        // release, even if the finger comes back inside it.
                        if (!isDragging && !OverlapTester.pointInCircle(dragBounds, point)) {
                            isDragging = true;
                        }

                        if (isDragging) {
                            setPosition(point);
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // A click needs a held press shorter than 500 ms with no drag. Pressed at 1000
                    // and released at 1400 gives 400 ms, which counts as a click.
                    if (touched && (System.currentTimeMillis() - touchStartTime < CLICK_THRESHOLD_TIME) && !isDragging
                            && listener != null) {
                        listener.onClick();
                    }

                    // Clearing isDragging here lets the next press count as a click again.
                    if (isDraggable) {
                        isDragging = false;
                    }

                    touched = false;
                    startTouchpoint = null;

                    playSound(MotionEvent.ACTION_UP);
                    break;
            }

            return true;
        } else {
            // An event outside the hitbox ends the press as a release without a click, playing the
            // release sound only if the button was pressed.
            if (touched) {
                playSound(MotionEvent.ACTION_UP);
            }

            touched = false;
            return false;
        }
    }

    void playSound(int action) {
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                if (this.sndDown != null) {
                    this.sndDown.play(1f);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (this.sndUp != null) {
                    this.sndUp.play(1f);
                }
                break;
        }
    }

    /**
     * Toggles onSwitch, a flag for on/off buttons that touch handling here never changes.
     */
    public void flickSwitch() {
        onSwitch = !onSwitch;
    }

    public float getDrawHeight() {
        return drawHeight;
    }

    public float getDrawWidth() {
        return drawWidth;
    }

    public void setDraggable(boolean draggable) {
        this.isDraggable = draggable;
    }

    public void setDrawScalar(float drawScalar) {
        this.drawScalar = drawScalar;
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    public void setSound(Sound sndDown, Sound sndUp) {
        this.sndUp = sndUp;
        this.sndDown = sndDown;
    }

    public interface OnClickListener {
        void onClick();
    }
}
