/*
 * Routes a two-argument call to a launcher action chosen by the opcode fixed at construction,
 * acting on the receiver held in the superclass field i. Some opcodes forward to LauncherViewModel
 * or MainActivity and return Unit, several pass a square pixel buffer to ScaleState.analyzePixels,
 * one computes the bounds of bright opaque pixels itself, and any other opcode handles a focus
 * change on an n.x_2 node. Arguments and receiver are cast per opcode, so a caller must pass the
 * types that opcode expects or the cast throws ClassCastException.
 */
package app.home;

import android.graphics.Rect;
import android.graphics.RectF;

import app.main.ActionRunner;
import app.tiles.AppEntry;
import app.installer.ScaleState;

import com.talrora.app.MainActivity;

import k0.e0_2;

public final class ActionDispatcher extends m3.g_2 implements l3.e_2 {
    /**
     * Selects the branch taken in g and never changes after construction; values 0 to 9 have their
     * own cases and every other value falls to the focus handler.
     */
    public final int opcode;

    public ActionDispatcher(int arity, Object receiver, Class owner, String name, String signature, int topLevel, int flags, int opcode) {
        super(arity, receiver, owner, name, signature, topLevel, flags);
        this.opcode = opcode;
    }

    @Override
    public final Object g(Object first, Object second) {
        kotlin.Unit unit = W2.o_2.a;
        // The receiver's type depends on the opcode, for example LauncherViewModel for 0 to 3 and
        // MainActivity for 4.
        Object receiver = this.i;
        switch (this.opcode) {
            case 0: {
                String id = (String) first;
                String name = (String) second;
                ((LauncherViewModel) receiver).renameFolder2(id, name);
                return unit;
            }
            case 1: {
                String id = (String) first;
                boolean pinned = (Boolean) second;
                LauncherViewModel.pinSourceById2((LauncherViewModel) receiver, id, pinned);
                return unit;
            }
            case 2: {
                String id = (String) first;
                String name = (String) second;
                ((LauncherViewModel) receiver).renameFolder2(id, name);
                return unit;
            }
            case 3: {
                String id = (String) first;
                boolean pinned = (Boolean) second;
                LauncherViewModel.pinSourceById2((LauncherViewModel) receiver, id, pinned);
                return unit;
            }
            case 4: {
                AppEntry entry = (AppEntry) first;
                S.c_2 bounds = (S.c_2) second;
                ((MainActivity) receiver).launchItem(entry, bounds);
                return unit;
            }
            case 5: {
                int[] pixels = (int[]) first;
                int size = ((Number) second).intValue();
                return ScaleState.analyzePixels(pixels, size);
            }
            case 6: {
                int[] pixels = (int[]) first;
                int size = ((Number) second).intValue();
                // Bounds of the opaque, near-white pixels, relative to the square's size
                Rect area = new Rect(0, 0, size, size);
                int top = area.top;
                int bottom = area.bottom;
                // maxX and maxY start at -1 and minX and minY at size, so if no pixel qualifies
                // maxX stays negative and null is returned; a size of zero also returns null
                // because the loops never run.
                int maxX = -1;
                int minX = size;
                int minY = minX;
                int maxY = -1;
                for (; top < bottom; top++) {
                    int left = area.left;
                    int right = area.right;
                    for (; left < right; left++) {
                        // Row-major indexing requires pixels to hold at least size times size
                        // entries.
                        int pixel = pixels[top * size + left];
                        // A pixel counts only if its alpha is above 200 and its smallest colour
                        // channel is above 200, so red, green and blue must all be bright.
                        if (pixel >>> 24 > 200 && Math.min(pixel >> 16 & 0xff, Math.min(pixel >> 8 & 0xff, pixel & 0xff)) > 200) {
                            minX = Math.min(minX, left);
                            maxX = Math.max(maxX, left);
                            minY = Math.min(minY, top);
                            maxY = Math.max(maxY, top);
                        }
                    }
                }
                float extent;
                // Right and bottom are incremented so the box is exclusive at its far edge, then
                // every edge is divided by size; for example size 4 with qualifying pixels at x 1
                // to 2 and y 0 to 1 gives RectF(0.25, 0, 0.75, 0.5).
                return maxX < 0 ? null : new RectF(minX / (extent = size), minY / extent, ++maxX / extent, ++maxY / extent);
            }
            case 7: {
                int[] pixels = (int[]) first;
                int size = ((Number) second).intValue();
                return ScaleState.analyzePixels(pixels, size);
            }
            case 8: {
                int[] pixels = (int[]) first;
                int size = ((Number) second).intValue();
                return ScaleState.analyzePixels(pixels, size);
            }
            case 9: {
                int[] pixels = (int[]) first;
                int size = ((Number) second).intValue();
                return ScaleState.analyzePixels(pixels, size);
            }
            default: {
                // Focus change: notify, pin the container and emit focus interactions
                R.w_2 previous = (R.w_2) first;
                R.w_2 current = (R.w_2) second;
                n.x_2 node = (n.x_2) receiver;
                // Nothing happens unless node.u is set and the focus state differs between
                // previous and current, so repeating the same state gives no callbacks.
                if (node.u) {
                    boolean focused = current.b();
                    if (focused != previous.b()) {
                        l3.c_2 listener = node.y;
                        if (listener != null) {
                            listener.a(focused);
                        }
                        if (focused) {
                            w3.B_2.q(node.Y(), null, new SuspendTask(node, null, 9), 3);
                            // The ActionRunner run through k0.j_2.q may leave a handle in
                            // holder.i; if it does, a() is called on it and it is kept in node.A
                            // so that losing focus can call b() on it.
                            m3.r_2 holder = new m3.r_2();
                            k0.j_2.q(node, new ActionRunner(holder, 19, node));
                            u.v_2 handle = (u.v_2) holder.i;
                            if (handle != null) {
                                handle.a();
                            }
                            node.A = handle;
                            e0_2 coordinates = node.B;
                            // The observer gets the coordinates only when they exist and v0().u is
                            // true.
                            if (coordinates != null && coordinates.v0().u) {
                                n.y_2 observer = node.q0();
                                if (observer != null) {
                                    observer.m0(node.B);
                                }
                            }
                        } else {
                            u.v_2 handle = node.A;
                            if (handle != null) {
                                handle.b();
                            }
                            node.A = null;
                            n.y_2 observer = node.q0();
                            if (observer != null) {
                                observer.m0(null);
                            }
                        }
                        k0.j_2.m(node);
                        p.g_2 interactions = node.x;
                        if (interactions != null) {
                            if (focused) {
                                // Any interaction still stored in node.z is first closed with a
                                // p.c_2 wrapping it, so at most one open p.b_2 is tracked before
                                // the new one replaces it.
                                p.b_2 focus = node.z;
                                if (focus != null) {
                                    node.p0(interactions, new p.c_2(focus));
                                    node.z = null;
                                }
                                p.b_2 interaction = new p.b_2();
                                node.p0(interactions, interaction);
                                node.z = interaction;
                            } else {
                                p.b_2 focus = node.z;
                                if (focus != null) {
                                    node.p0(interactions, new p.c_2(focus));
                                    node.z = null;
                                }
                            }
                        }
                    }
                }
                return unit;
            }
        }
    }
}
