/*
 * A fixed 210 by 210 key that plays its sound when the first finger lands or slides onto it. It
 * keeps a list of the pointer ids currently on it, so further fingers or drags within the key do
 * not replay the sound. The owner passes each touch event to onTouch, which returns whether the
 * point hit this key. An event outside the key drops that pointer, so sliding off releases the
 * key.
 */
package com.jg.spongeminds.animalsoundsfree;

import com.jg.spongeminds.framework.GameObject;
import com.jg.spongeminds.framework.Input;
import com.jg.spongeminds.framework.Sound;
import com.jg.spongeminds.framework.gl.TextureRegion;
import com.jg.spongeminds.framework.math.OverlapTester;
import com.jg.spongeminds.framework.math.Vector2;
import com.jg.toolbox.Logg;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class GridKey extends GameObject {
    public static final float HEIGHT = 210f;
    public static final float WIDTH = 210f;
    int id;
    TextureRegion textureRegion;
    Sound sound;

    /**
     * Pointer ids currently pressing this key; the sound plays only when this list goes from empty
     * to non-empty. A repeated down from an id already listed adds it a second time.
     */
    List<Integer> pointerIds = new ArrayList<>();

    /**
     * Set true on the event that triggered the sound and cleared when a tracked pointer drags
     * within the key; this class only writes it.
     */
    boolean newTouch = false;

    public GridKey(float x, float y, int id, TextureRegion textureRegion, Sound sound) {
        super(x, y, WIDTH, HEIGHT);
        this.id = id;
        this.textureRegion = textureRegion;
        this.sound = sound;
    }

    public boolean onTouch(Vector2 touchPoint, Input.TouchEvent event) {
        if (OverlapTester.pointInRectangle(hitBox, touchPoint)) {
            // event types: 0 = down, 1 = up, 2 = drag
            switch (event.type) {
                case 0:
                    Logg.touch("Piano", "TOUCH DOWN id=" + id);

                    if (pointerIds.size() == 0) {
                        newTouch = true;
                        sound.play(1);
                    }
                    pointerIds.add(event.pointer);
                    break;
                case 2:
                    Logg.touch("Piano", "TOUCH DRAG id=" + id);
                    Logg.touch("Piano", "keyId=" + id +
                            " pointers=" + Arrays.toString(pointerIds.toArray()) +
                            " arraySize=" + pointerIds.size());

                    // A drag from a pointer already on the key is just movement within it, so
                    // nothing replays.
                    if (pointerIds.contains(event.pointer)) {
                        newTouch = false;
                        return true;
                    }
                    Logg.touch("Piano", "didnt break " + pointerIds.size());
                    // Otherwise the finger slid in from outside, and it counts as a fresh press
                    // only if no other finger holds the key.
                    if (pointerIds.size() == 0) {
                        newTouch = true;
                        sound.play(1);
                    }
                    pointerIds.add(event.pointer);

                    break;
                case 1:
                    Logg.touch("Piano", "TOUCH UP id=" + id);

                    // The Integer cast selects List.remove(Object), which removes the id value
                    // rather than the element at that index; for example, pointer 3 with the list
                    // [0, 3] removes 3 instead of asking for an out-of-range index.
                    pointerIds.remove((Integer) event.pointer);
                    break;
            }
            return true;
        } else {
            // Sliding a tracked finger off the key releases it, so re-entering later replays the
            // sound.
            if (pointerIds.contains(event.pointer)) {
                Logg.touch("Piano", "REMOVING POINTER keyId=" + id +
                        " pointers=" + Arrays.toString(pointerIds.toArray()) +
                        " arraySize=" + pointerIds.size());
                pointerIds.remove((Integer) event.pointer);
            }
            return false;
        }
    }

    TextureRegion getTextureRegion() {
        return textureRegion;
    }
}
