/*
 * Turns a fixed set of glyphs, chosen by IconGlyph ordinal, into filled vector shapes. glyphPath
 * maps each ordinal, and for two glyphs a progress value, to an SVG-style path string or to null.
 * drawPath parses that string into path nodes, replays them onto an Android Path kept in pathCache
 * by string, and draws it scaled so the 960-unit glyph box spans the value SizeUtil.minDimension
 * gives for the draw size. A null string instead draws two bars built from roundedRectPath and
 * circlePath and kept in sizeCache. Icon remembers a CityLookup of path and color for composition,
 * and drawGlyph calls drawPath directly; both caches are static, concurrent and shared by all
 * callers, and nothing here removes entries.
 */
package app.icons;

import app.main.AnimationScope;
import app.main.Composer;
import app.main.ComposerConstants;
import app.main.ComposeHelperKt;
import app.main.DrawContext;
import app.main.RecomposeScope;

import app.aerial2.AerialPanel;

import app.canvas.GradientUtil;
import app.canvas.PathDirection;
import app.canvas.PathResult;
import app.canvas.PathShape;
import app.canvas.PathPool;

import app.compose.Callback;

import app.draw.DrawScope;

import app.lang.Intrinsics;

import app.pathdata.ArcMath;
import app.pathdata.ArcAbsolute;
import app.pathdata.CloseCommand;
import app.pathdata.CubicAbsolute;
import app.pathdata.HorizontalAbsolute;
import app.pathdata.LineAbsolute;
import app.pathdata.MoveAbsolute;
import app.pathdata.QuadAbsolute;
import app.pathdata.SmoothCubicAbsolute;
import app.pathdata.SmoothQuadAbsolute;
import app.pathdata.ArcRelative;
import app.pathdata.CubicRelative;
import app.pathdata.HorizontalRelative;
import app.pathdata.LineRelative;
import app.pathdata.MoveRelative;
import app.pathdata.QuadRelative;
import app.pathdata.SmoothCubicRelative;
import app.pathdata.SmoothQuadRelative;
import app.pathdata.VerticalRelative;
import app.pathdata.VerticalAbsolute;
import app.pathdata.ScreensaverMode;

import app.state.BadStateException;

import app.units.SizeUtil;

import app.ui.IconKt;
import app.ui.Modifier;
import app.ui.ModifierCompanion;

import android.graphics.Path;
import android.graphics.RectF;

import java.util.concurrent.ConcurrentHashMap;

import java.util.ArrayList;

/**
 * Declared abstract with only static members, so every call goes through the class itself and all
 * callers share the same two caches of built shapes.
 */
public abstract class SymbolIcons {
    public static final InstallResult glyphCache = new InstallResult(2097152);
    /**
     * Parsed paths keyed by the exact path string, so lookups depend on String equality: a string
     * rebuilt on every call still finds its stored path, while two strings that differ only in
     * spacing are parsed and stored separately. Values are PathResult objects that drawPath later
     * reads back as PathShape.
     */
    public static final ConcurrentHashMap pathCache = new ConcurrentHashMap<>();
    /**
     * Bar shapes for the null-path case, keyed by the boxed Float from SizeUtil.minDimension, so
     * each distinct value gets its own geometry; for example 48.0f and 48.5f produce two separate
     * entries.
     */
    public static final ConcurrentHashMap sizeCache = new ConcurrentHashMap<>();

    /**
     * Works out which arguments changed. Unless Q lets the body be skipped, it resolves defaults,
     * picks the glyph's path for progress, sizes the modifier, and attaches a remembered
     * CityLookup of path and color as the callback passed on to IconKt.a. Each argument has a
     * three-bit slot in the change masks: glyph 6, color 48, size 384, modifier 3072, progress
     * 24576. Bits 8 and 16 of defaultsChanged mark modifier and progress as omitted; those later
     * become ModifierCompanion.INSTANCE and 1.0f.
     */
    public static final void Icon(IconGlyph glyph, long color, float size, androidx.compose.ui.Modifier modifier, float progress, Composer composer, int changed, int defaultsChanged) {
        int $dirty;
        int $dirty1;
        int $dirty2;
        Object cityLookup;
        Intrinsics.e(glyph, "glyph");
        composer.Z(-1213081530);
        // The glyph is compared only when the caller left its slot empty, and it is compared by
        // ordinal rather than as the enum object. The slot records 4 when composer.d returns true
        // and 2 otherwise. When the caller already filled the slot, those bits are copied through
        // unchanged.
        if ((changed & 6) == 0) {
            if (composer.d(glyph.ordinal())) {
                $dirty1 = 4;
            } else {
                $dirty1 = 2;
            }
            $dirty = changed | $dirty1;
        } else {
            $dirty = changed;
        }
        // Color follows the same scheme in bits 16 and 32: composer.e receives the raw long color,
        // and 32 is written when it returns true. The remember check below tests for exactly that
        // value.
        if ((changed & 48) == 0) {
            if (composer.e(color)) {
                $dirty2 = 32;
            } else {
                $dirty2 = 16;
            }
            $dirty |= $dirty2;
        }
        // Size uses bits 128 and 256 through composer.c on the float value. Progress further down
        // reuses the same call with bits 8192 and 16384.
        if ((changed & 384) == 0) {
            if (composer.c(size)) {
                $dirty1 = 256;
            } else {
                $dirty1 = 128;
            }
            $dirty |= $dirty1;
        }
        // An omitted modifier fills its whole slot with 3072 without calling the composer, because
        // the argument is replaced by ModifierCompanion.INSTANCE before use. An omitted progress
        // is handled the same way with 24576, since it becomes 1.0f.
        if ((defaultsChanged & 8) != 0) {
            $dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            if (composer.f(modifier)) {
                $dirty1 = 2048;
            } else {
                $dirty1 = 1024;
            }
            $dirty |= $dirty1;
        }
        if ((defaultsChanged & 16) != 0) {
            $dirty |= 24576;
        } else if ((changed & 24576) == 0) {
            if (composer.c(progress)) {
                $dirty1 = 16384;
            } else {
                $dirty1 = 8192;
            }
            $dirty |= $dirty1;
        }
        // 9363 selects bit 0 and the low bit of each of the five slots (2, 16, 128, 1024, 8192),
        // and 9362 is the sum of those five. So the second argument is false only when bit 0 is
        // clear and all five bits are set. For example, glyph 2, color 16, size 128 and both
        // defaults omitted (3072 and 24576) give false. Any slot holding only its high bit gives
        // true. The body runs when Q returns true; otherwise composer.T is called instead.
        if (composer.Q($dirty & 1, ($dirty & 9363) != 9362)) {
            // Defaults are applied only inside the running branch, after the change bits were
            // computed from the raw arguments. The values stored for the restart below are
            // therefore the resolved ones.
            if ((defaultsChanged & 8) != 0) {
                modifier = ModifierCompanion.INSTANCE;
            }
            if ((defaultsChanged & 16) != 0) {
                progress = 1.0f;
            }
            // progress changes the result only for ordinals 2 and 7. Ordinal 9 yields null, which
            // is handed to CityLookup as is and later leads drawPath to the bar shape.
            String path = glyphPath(glyph, progress);
            // The resolved modifier is passed with size to d_2.g. Its result is combined with the
            // remembered callback through a_2.b before IconKt.a receives it together with composer
            // and 0.
            Modifier sized = androidx.compose.foundation.layout.d_2.g(modifier, size);
            // A new callback is needed when composer.f reports a different path string, or when
            // the color slot holds 32, the value written when color was found changed. The
            // non-short-circuit | makes composer.f run even when the color bit already decides the
            // outcome.
            boolean changed2 = composer.f(path) | (($dirty & 112) == 32);
            Object rememberedValue = composer.N();
            // The value from composer.N is reused unless something changed or nothing has been
            // stored yet, which shows up as the EMPTY sentinel. A fresh CityLookup, built with a
            // third argument of 0, is passed to composer.i0 so a later pass can read it back
            // through N.
            if (changed2 || rememberedValue == ComposerConstants.EMPTY) {
                Object cityLookup2 = new CityLookup(path, color, 0);
                composer.i0(cityLookup2);
                cityLookup = cityLookup2;
            } else {
                cityLookup = rememberedValue;
            }
            IconKt.a(androidx.compose.ui.draw.a_2.b(sized, (Callback) cityLookup), composer, 0);
        } else {
            composer.T();
        }
        // composer.s may return null, in which case nothing is stored. Otherwise an InstallMethod
        // capturing glyph, color, size, the resolved modifier and progress, and both masks is
        // placed in the scope's d field.
        RecomposeScope endRestartGroup = composer.s();
        if (endRestartGroup != null) {
            endRestartGroup.d = new InstallMethod(glyph, color, size, modifier, progress, changed, defaultsChanged);
        }
    }

    /**
     * Draws at progress 1.0f, so ordinals 2 and 7 always take their last variant here. Ordinal 9
     * passes null through, and drawPath then draws the bar shape instead of a parsed path.
     */
    public static void drawGlyph(DrawScope drawScope, IconGlyph glyph, long color) {
        Intrinsics.e(glyph, "glyph");
        drawPath(drawScope, glyphPath(glyph, 1.0f), color);
    }

    /**
     * Fills pathData with color, scaling the 960-unit glyph box by global / 960. Parsing happens
     * once per distinct string: the first call parses and stores the Path, and later calls with an
     * equal string reuse it. A null string never touches pathCache. An unknown command letter
     * throws IllegalArgumentException before anything is cached, so the same string throws again
     * on every draw.
     */
    public static final void drawPath(DrawScope drawScope, String pathData, long color) {
        DrawContext context = drawScope.i;
        // global comes from SizeUtil.minDimension of the draw size. It sets both the bar geometry
        // and the path scale, and it is the key in sizeCache.
        float global = SizeUtil.minDimension(context.z());
        if (pathData == null) {
            // No path data: draw two toggle-like rounded bars, cached per size
            Float sizeKey = Float.valueOf(global);
            ConcurrentHashMap cache = sizeCache;
            // The cache is read with get and filled with putIfAbsent. Two threads may both build
            // the shape, but the one that stores first wins and both draw that same object.
            Object obj = cache.get(sizeKey);
            if (obj == null) {
                // All geometry is rounded to whole pixels. For global = 48: strokeW = max(1,
                // rint(3)) = 3, bar height w = rint(17.28) = 17, gap g = rint(5.76) = 6 and pad =
                // rint(1.92) = 2. That gives y1 = rint((48 - 34 - 6) / 2) = 4, y2 = 4 + 17 + 6 =
                // 27, radius 8.5 and outerW = 44. strokeW never drops below 1, so even tiny sizes
                // keep a visible ring.
                float sixteenth = global / 16.0f;
                float strokeW = Math.max(1.0f, (float) Math.rint(sixteenth));
                float w = (float) Math.rint(0.36f * global);
                float g = (float) Math.rint(0.12f * global);
                float pad = (float) Math.rint(0.04f * global);
                float two = 2;
                float y1 = (float) Math.rint((global - (two * w) - g) / 2.0f);
                float y2 = y1 + w + g;
                float radius = w / 2.0f;
                float outerW = (global - pad) - pad;
                // The first bar is the outer rounded rectangle combined by op 0 with a copy inset
                // by strokeW on every side, then combined by op 2 with a circle at its left end.
                // The second bar is a full rounded rectangle combined by op 0 with a circle at its
                // right end whose radius is reduced by strokeW. Op 2 joins the two bars. With
                // global 48, the inset is (5, 7) sized 38 x 11, the left circle sits at (10.5,
                // 12.5) with r 8.5, and the right circle at (37.5, 35.5) with r 5.5.
                PathResult result = roundedRectPath(pad, y1, outerW, w);
                float doubleStroke = two * strokeW;
                PathResult payload = GradientUtil.combine(2,
                        GradientUtil.combine(2, GradientUtil.combine(0, result, roundedRectPath(pad + strokeW, y1 + strokeW, outerW - doubleStroke, w - doubleStroke)), circlePath(pad + radius, y1 + radius, radius)),
                        GradientUtil.combine(0, roundedRectPath(pad, y2, outerW, w), circlePath((global - pad) - radius, y2 + radius, radius - strokeW)));
                obj = cache.putIfAbsent(sizeKey, payload);
                if (obj == null) {
                    obj = payload;
                }
            }
            // The bars are drawn in pixel units straight away. The early return keeps them out of
            // the 960-unit scaling and offset applied to parsed paths below.
            ComposeHelperKt.drawPathShape(drawScope, (PathShape) obj, color);
            return;
        }
        ConcurrentHashMap cache = pathCache;
        // A miss starts a full parse. Concurrent misses on the same string each parse on their
        // own, and putIfAbsent at the end keeps only the first result.
        Object obj2 = cache.get(pathData);
        if (obj2 == null) {
            // Parse the SVG path data into path nodes
            float[] args = new float[64];
            // args collects the numbers of one command and is reused across commands, starting at
            // 64 slots and doubling when full. nodes receives one node per complete argument
            // group, in source order.
            ArrayList nodes = new ArrayList<>();
            int end = pathData.length();
            int index;
            // index and end move inward past characters that do not compare above code 32, so
            // surrounding blanks and control characters are ignored. An all-blank string leaves
            // index at end and yields no nodes.
            for (index = 0; index < end && Intrinsics.f(pathData.charAt(index), 32) <= 0; index++) {}
            for (; end > index && Intrinsics.f(pathData.charAt(end - 1), 32) <= 0; end--) {}
            int argCount = 0;
            // Each pass handles one command: find its letter, read its numbers, emit nodes. index
            // ends on the first character the number reader could not consume, which is normally
            // the next command letter.
            while (index < end) {
                int next;
                char command;
                // Skip ahead to the next command letter ('e' belongs to numbers)
                while (true) {
                    // next is always one past the character being examined, so when a letter is
                    // found, argument reading starts right after it.
                    next = index + 1;
                    command = pathData.charAt(index);
                    // OR-ing 0x20 folds ASCII capitals to lower case. The product of the two
                    // differences is non-positive exactly when lower lies between 'a' (97) and 'z'
                    // (122). 'e' (101) is excluded so an exponent marker never starts a command.
                    // Other characters are stepped over one at a time. Reaching end without a
                    // letter sets command to '\0', which ends parsing without emitting anything.
                    int lower = command | 0x20;
                    if ((lower - 122) * (lower - 97) <= 0 && lower != 101) {
                        break;
                    }
                    if (next >= end) {
                        command = '\0';
                        break;
                    }
                    index = next;
                }
                if (command != '\0') {
                    // Close commands ('z', 122) take no numbers, so argument reading is skipped.
                    // argCount keeps its old value, which the close case never reads.
                    if ((command | 0x20) != 122) {
                        argCount = 0;
                        while (true) {
                            // Whitespace before each number is skipped here, and commas after a
                            // number are skipped further down, so "10,20", "10 20" and "10, 20"
                            // are read alike.
                            if (next < end && Intrinsics.f(pathData.charAt(next), 32) <= 0) {
                                next++;
                                continue;
                            }
                            int count;
                            // High 32 bits: index after the number, low 32 bits: float bits (NaN if none)
                            long result;
                            // At end of input the reader reports NaN with the position unchanged,
                            // which ends the argument loop.
                            if (next == end) {
                                int nanBits = Float.floatToRawIntBits(Float.NaN);
                                count = argCount;
                                result = (long) next << 32 | nanBits & 0xffffffffL;
                            } else {
                                count = argCount;
                                char ch = pathData.charAt(next);
                                int negative;
                                // Only '-' is treated as a sign; a leading '+' yields no digits
                                // and reports NaN. After '-', the next character must be a digit
                                // or '.'; otherwise NaN is reported with the position just past
                                // the '-'.
                                if (ch == '-') {
                                    negative = 1;
                                } else {
                                    negative = 0;
                                }
                                parse: {
                                    int start;
                                    if (negative != 0) {
                                        start = next + 1;
                                        long position0;
                                        int nanBits;
                                        if (start == end) {
                                            position0 = (long) start << 32;
                                            nanBits = Float.floatToRawIntBits(Float.NaN);
                                            result = position0 | nanBits & 0xffffffffL;
                                            break parse;
                                        }
                                        ch = pathData.charAt(start);
                                        // Subtracting 48 and casting to char makes anything below
                                        // '0' wrap to a large unsigned value. A single comparison
                                        // against '\n' (10) therefore tests for a digit 0 to 9,
                                        // and the same test recurs throughout the reader.
                                        if ((char) (ch - 48) >= '\n' && ch != '.') {
                                            position0 = (long) start << 32;
                                            nanBits = Float.floatToRawIntBits(Float.NaN);
                                            result = position0 | nanBits & 0xffffffffL;
                                            break parse;
                                        }
                                    } else {
                                        start = next;
                                    }
                                    int length = pathData.length();
                                    int cursor = start;
                                    long mantissa = 0L;
                                    // Integer digits accumulate into mantissa, and cursor stops at
                                    // the first non-digit, with ch holding the character there or
                                    // '\0' past the string. Beyond 19 digits mantissa can
                                    // overflow, which is why digitCount is tracked and checked
                                    // below.
                                    while (cursor != end) {
                                        int digit = ch - 48;
                                        if ((char) digit >= '\n') {
                                            break;
                                        }
                                        mantissa = mantissa * 10L + digit;
                                        if (++cursor < length) {
                                            ch = pathData.charAt(cursor);
                                        } else {
                                            ch = '\0';
                                        }
                                    }
                                    // digitCount starts as the number of integer digits, and the
                                    // fraction branch adds the fraction digits to it, so "12.375"
                                    // ends with 5.
                                    int digitCount = cursor - start;
                                    int position;
                                    int exponent;
                                    int fractionStart;
                                    if (cursor != end && ch == '.') {
                                        fractionStart = cursor + 1;
                                        // Consume four fraction digits at a time
                                        for (position = fractionStart; end - position >= 4; position += 4) {
                                            // Four UTF-16 chars are packed 16 bits apart into one
                                            // long and checked together by a single mask test.
                                            // When the test fails, fourDigits is -1 and the loop
                                            // hands over to the one-at-a-time reader. When it
                                            // passes, the four digits are folded into mantissa at
                                            // once. The loop runs only while at least four
                                            // characters remain before end.
                                            long chunk = pathData.charAt(position) | (long) pathData.charAt(position + 1) << 16
                                                    | (long) pathData.charAt(position + 2) << 32 | (long) pathData.charAt(position + 3) << 48;
                                            long shifted = chunk - 13511005043687472L;
                                            int fourDigits;
                                            if (((chunk + 19703549022044230L | shifted) & ~0x7f007f007f007fL) != 0L) {
                                                fourDigits = -1;
                                            } else {
                                                fourDigits = (int) (shifted * 281475406208040961L >>> 48);
                                            }
                                            if (fourDigits < 0) {
                                                break;
                                            }
                                            mantissa = mantissa * 10000L + fourDigits;
                                        }
                                        // Remaining fraction digits are read one at a time. fracCh
                                        // holds the current character, and '\0' is used once
                                        // position passes the string length.
                                        char fracCh = 0;
                                        int hasChar;
                                        if (position < length) {
                                            fracCh = pathData.charAt(position);
                                            hasChar = 1;
                                        } else {
                                            hasChar = 0;
                                        }
                                        while (true) {
                                            if (hasChar != 0) {
                                                if (position != end) {
                                                    int digit = fracCh - 48;
                                                    if ((char) digit < '\n') {
                                                        mantissa = mantissa * 10L + digit;
                                                        if (++position < length) {
                                                            fracCh = pathData.charAt(position);
                                                            hasChar = 1;
                                                            continue;
                                                        }
                                                        hasChar = 0;
                                                        continue;
                                                    }
                                                }
                                                // exponent becomes minus the number of fraction
                                                // digits read, for example -3 for "12.375", leaving
                                                // mantissa 12375 and digitCount 5. ch is left on the
                                                // character after the fraction so the check below
                                                // can find an 'e'.
                                                exponent = fractionStart - position;
                                                digitCount -= exponent;
                                                ch = fracCh;
                                                break;
                                            }
                                            fracCh = '\0';
                                            hasChar = 1;
                                        }
                                    } else {
                                        // Without a '.', the number is an integer with an empty
                                        // fraction and a decimal exponent of 0. fractionStart
                                        // equals position, so the later fraction scans read
                                        // nothing.
                                        position = cursor;
                                        fractionStart = position;
                                        exponent = 0;
                                    }
                                    // No digits at all, for example at a letter, reports NaN at
                                    // position. That stops the argument loop with the index on
                                    // that character, so the next command letter is found there.
                                    if (digitCount == 0) {
                                        result = Float.floatToRawIntBits(Float.NaN) & 0xffffffffL | (long) position << 32;
                                    } else {
                                        int expValue;
                                        int numberEnd;
                                        // An 'e' or 'E' after the digits starts an exponent with
                                        // an optional sign. Once expValue reaches 1024, further
                                        // digits are still consumed but no longer added, which
                                        // keeps the int from overflowing. For "1.5e-3", mantissa
                                        // is 15 and exponent is -1 from the fraction plus -3,
                                        // giving -4, with numberEnd after the '3'.
                                        if ((ch | 0x20) == 101) {
                                            numberEnd = position + 1;
                                            char signCh;
                                            if (numberEnd < length) {
                                                signCh = pathData.charAt(numberEnd);
                                            } else {
                                                signCh = '\0';
                                            }
                                            int expNegative;
                                            if (signCh == '-') {
                                                expNegative = 1;
                                            } else {
                                                expNegative = 0;
                                            }
                                            if (expNegative != 0 || signCh == '+') {
                                                numberEnd = position + 2;
                                            }
                                            char expCh = pathData.charAt(numberEnd);
                                            expValue = 0;
                                            while (numberEnd != end) {
                                                int digit = expCh - 48;
                                                if ((char) digit >= '\n') {
                                                    break;
                                                }
                                                if (expValue < 1024) {
                                                    expValue = expValue * 10 + digit;
                                                }
                                                numberEnd++;
                                                expCh = numberEnd < length ? pathData.charAt(numberEnd) : '\0';
                                            }
                                            if (expNegative != 0) {
                                                expValue = -expValue;
                                            }
                                            exponent += expValue;
                                        } else {
                                            numberEnd = position;
                                            expValue = 0;
                                        }
                                        long signBit = Long.MIN_VALUE;
                                        int tooManyDigits;
                                        // More than 19 digits may have overflowed mantissa.
                                        // Leading zeros are discounted first. If the count is
                                        // still above 19, mantissa is rebuilt digit by digit until
                                        // it reaches a fixed threshold; XOR with the sign bit
                                        // turns Long.compare into an unsigned comparison.
                                        // tooManyDigits then keeps such numbers off the fast path.
                                        if (digitCount > 19) {
                                            // Leading zeros and the dot do not count as significant digits
                                            char zeroCh = pathData.charAt(start);
                                            int scan = start;
                                            for (; numberEnd != end && (zeroCh == '0' || zeroCh == '.'); zeroCh = scan
                                                    < length ? pathData.charAt(scan) : '\0') {
                                                if (zeroCh == '0') {
                                                    digitCount--;
                                                }
                                                scan++;
                                            }
                                            if (digitCount > 19) {
                                                int intCh = pathData.charAt(start);
                                                mantissa = 0L;
                                                while (start != cursor && Long.compare(mantissa ^ 0x8000000000000000L,
                                                        -8223372036854775808L) < 0) {
                                                    intCh -= 48;
                                                    mantissa = mantissa * 10L + intCh;
                                                    start++;
                                                    if (start < length) {
                                                        intCh = pathData.charAt(start);
                                                    } else {
                                                        intCh = 0;
                                                    }
                                                }
                                                // If the integer digits alone reached the threshold,
                                                // the fraction is skipped, and exponent counts the
                                                // integer digits left unread plus the written
                                                // exponent. Otherwise fraction digits continue until
                                                // the threshold, and exponent is minus the fraction
                                                // digits read plus the written exponent.
                                                if (Long.compare(mantissa ^ 0x8000000000000000L, -8223372036854775808L) >= 0) {
                                                    exponent = cursor - start + expValue;
                                                } else {
                                                    int fractionCh = pathData.charAt(fractionStart);
                                                    int fractionScan = fractionStart;
                                                    while (fractionScan != position && Long.compare(mantissa ^ 0x8000000000000000L,
                                                            -8223372036854775808L) < 0) {
                                                        fractionCh -= 48;
                                                        mantissa = mantissa * 10L + fractionCh;
                                                        fractionScan++;
                                                        if (fractionScan < length) {
                                                            fractionCh = pathData.charAt(fractionScan);
                                                        } else {
                                                            fractionCh = 0;
                                                        }
                                                    }
                                                    exponent = fractionStart - fractionScan + expValue;
                                                }
                                                tooManyDigits = 1;
                                            } else {
                                                tooManyDigits = 0;
                                            }
                                        } else {
                                            tooManyDigits = 0;
                                        }
                                        long positionBits;
                                        int floatBits;
                                        // The fast path needs a decimal exponent in -10..10, no
                                        // trimmed digits, and a mantissa at or below a fixed
                                        // limit, again compared unsigned. It then does one float
                                        // multiply or divide by a FLOAT_POWERS_OF_TEN entry. For
                                        // "12.375", 12375 is divided by FLOAT_POWERS_OF_TEN[3];
                                        // for "-4", the sign is applied after scaling.
                                        if (-10 <= exponent && exponent < 11 && tooManyDigits == 0
                                                && Long.compare(mantissa ^ 0x8000000000000000L, -9223372036837998592L) <= 0) {
                                            // Fast path: exact mantissa scaled by a float power of ten
                                            float value = mantissa;
                                            float[] powers = ArcMath.FLOAT_POWERS_OF_TEN;
                                            float scaled;
                                            if (exponent < 0) {
                                                scaled = value / powers[-exponent];
                                            } else {
                                                scaled = value * powers[exponent];
                                            }
                                            if (negative != 0) {
                                                scaled = -scaled;
                                            }
                                            positionBits = (long) numberEnd << 32;
                                            floatBits = Float.floatToRawIntBits(scaled);
                                        } else if (mantissa == 0L) {
                                            positionBits = (long) numberEnd << 32;
                                            floatBits = Float.floatToRawIntBits(negative != 0 ? -0.0F : 0.0F);
                                        } else if (-126 <= exponent && exponent < 128) {
                                            // 128-bit product with the power-of-ten table, falling back to parseFloat when inexact
                                            long power = ArcMath.MANTISSA_TABLE[exponent + 325];
                                            // mantissa is shifted left until its top bit is set,
                                            // then multiplied by the MANTISSA_TABLE entry for
                                            // exponent. The multiply uses four 32-bit partial
                                            // products and keeps only the high 64 bits of the
                                            // 128-bit result. topBit says whether that word's top
                                            // bit is set; it selects a shift of 9 or 10 for the
                                            // significand and adjusts shift by one.
                                            int leadingZeros = Long.numberOfLeadingZeros(mantissa);
                                            long normalized = mantissa << leadingZeros;
                                            long lowA = normalized & 0xffffffffL;
                                            long highA = normalized >>> 32;
                                            long lowB = power & 0xffffffffL;
                                            long highB = power >>> 32;
                                            long cross = highB * lowA;
                                            long product = highA * highB
                                                    + (highA * lowB + (lowA * lowB >>> 32) + (cross & 0xffffffffL) >>> 32)
                                                    + (cross >>> 32);
                                            int topBit = (int) (product >>> 63);
                                            long significand = product >>> topBit + 9;
                                            int shift = leadingZeros + (topBit ^ 1);
                                            long tail = product & 0x1ffL;
                                            // The low 9 bits of the product are what gets cut off.
                                            // When they are 511, or zero while the significand
                                            // ends in binary 01, the text is parsed by
                                            // Float.parseFloat instead. Otherwise the value is
                                            // rounded by adding one and halving. A rounded value
                                            // at or above 9007199254740992 is replaced by
                                            // 4503599627370496, with shift reduced by one to carry
                                            // the overflow into the exponent.
                                            if (tail != 511L && (tail != 0L || (significand & 3L) != 1L)) {
                                                long rounded = significand + 1L >>> 1;
                                                if (rounded >= 9007199254740992L) {
                                                    shift--;
                                                    rounded = 4503599627370496L;
                                                }
                                                // The implicit leading bit is cleared. The biased
                                                // exponent is derived from the decimal exponent
                                                // through the multiplier 217706 and a 16-bit shift,
                                                // then offset by 1024 + 63 - shift. Only results
                                                // from 1 to 2046, the normal exponents of an IEEE
                                                // 754 double, are assembled directly; anything else
                                                // is parsed from text.
                                                long fraction = rounded & ~0x10000000000000L;
                                                long biasedExponent = (exponent * 217706L >> 16) + 1024 + 63 - shift;
                                                if (biasedExponent >= 1L && biasedExponent <= 2046L) {
                                                    long doubleBits = biasedExponent << 52 | fraction;
                                                    // signBit starts as Long.MIN_VALUE and is cleared
                                                    // for positive numbers, so OR-ing it sets the
                                                    // double's sign only after a leading '-'. The double
                                                    // is then narrowed to float.
                                                    if (negative == 0) {
                                                        signBit = 0L;
                                                    }
                                                    float value = (float) Double.longBitsToDouble(doubleBits | signBit);
                                                    positionBits = (long) numberEnd << 32;
                                                    floatBits = Float.floatToRawIntBits(value);
                                                } else {
                                                    // The substring runs from next, so any '-' sign is
                                                    // included, to numberEnd, which lies after any
                                                    // exponent. parseFloat therefore reads exactly the
                                                    // characters the manual reader consumed.
                                                    String strDecimal = pathData.substring(next, numberEnd);
                                                    Intrinsics.d(strDecimal, "substring(...)");
                                                    float parsedValue = Float.parseFloat(strDecimal);
                                                    positionBits = (long) numberEnd << 32;
                                                    floatBits = Float.floatToRawIntBits(parsedValue);
                                                }
                                            } else {
                                                String strDecimal = pathData.substring(next, numberEnd);
                                                Intrinsics.d(strDecimal, "substring(...)");
                                                float parsedValue = Float.parseFloat(strDecimal);
                                                positionBits = (long) numberEnd << 32;
                                                floatBits = Float.floatToRawIntBits(parsedValue);
                                            }
                                        } else {
                                            // Exponents outside -126..127 skip the table product
                                            // entirely and are read by Float.parseFloat from the
                                            // same substring.
                                            String strDecimal = pathData.substring(next, numberEnd);
                                            Intrinsics.d(strDecimal, "substring(...)");
                                            float parsedValue = Float.parseFloat(strDecimal);
                                            positionBits = (long) numberEnd << 32;
                                            floatBits = Float.floatToRawIntBits(parsedValue);
                                        }
                                        result = positionBits | floatBits & 0xffffffffL;
                                    }
                                }
                            }
                            // The high word is where reading stopped and the low word holds the
                            // float bits. A NaN adds nothing. A real value is stored, and args
                            // doubles as soon as it is full, so argCount is below args.length
                            // before every store.
                            next = (int) (result >>> 32);
                            float parsed = Float.intBitsToFloat((int) (result & 0xffffffffL));
                            if (!Float.isNaN(parsed)) {
                                argCount = count + 1;
                                args[count] = parsed;
                                if (argCount >= args.length) {
                                    float[] grown = new float[argCount * 2];
                                    System.arraycopy(args, 0, grown, 0, args.length);
                                    args = grown;
                                }
                            } else {
                                argCount = count;
                            }
                            // Any run of commas after a number is skipped. The loop ends at end of
                            // input or on the first NaN, leaving next on the character that
                            // stopped it.
                            for (; next < end && pathData.charAt(next) == ','; next++) {}
                            if (next >= end || Float.isNaN(parsed)) {
                                break;
                            }
                        }
                    }
                    // Each case walks args in fixed-size groups: 7 for arcs, 6 for cubics, 4 for
                    // quadratics and smooth cubics, 2 for lines, moves and smooth quadratics, 1
                    // for horizontal and vertical. With last = argCount - size, an incomplete
                    // trailing group is ignored. For 'L' with 5 numbers, last is 3, so j = 0 and 2
                    // emit two lines and the fifth number is dropped. No numbers emit no nodes.
                    switch (command) {
                        case 'A':
                            {
                                // The fourth and fifth numbers of each arc group become booleans.
                                // Any value for which Float.compare against 0.0F is non-zero
                                // counts as true, so 1, -1 and -0.0 all set the flag.
                                int last = argCount - 7;
                                for (int j = 0; j <= last; j += 7) {
                                    nodes.add(new ArcAbsolute(args[j], args[j + 1], args[j + 2],
                                            Float.compare(args[j + 3], 0.0F) != 0, Float.compare(args[j + 4], 0.0F) != 0,
                                            args[j + 5], args[j + 6]));
                                }
                                break;
                            }
                        case 'C':
                            {
                                int last = argCount - 6;
                                for (int j = 0; j <= last; j += 6) {
                                    nodes.add(new CubicAbsolute(args[j], args[j + 1], args[j + 2], args[j + 3], args[j + 4],
                                            args[j + 5]));
                                }
                                break;
                            }
                        case 'H':
                            {
                                int last = argCount - 1;
                                for (int j = 0; j <= last; j++) {
                                    nodes.add(new HorizontalAbsolute(args[j]));
                                }
                                break;
                            }
                        case 'L':
                            {
                                int last = argCount - 2;
                                for (int j = 0; j <= last; j += 2) {
                                    nodes.add(new LineAbsolute(args[j], args[j + 1]));
                                }
                                break;
                            }
                        case 'M':
                            {
                                // Only the first pair becomes a MoveAbsolute; later pairs in the
                                // same command become LineAbsolute nodes, so "M0 0 10 0 10 10"
                                // yields one move and two lines. Fewer than two numbers emit
                                // nothing.
                                int last = argCount - 2;
                                if (last >= 0) {
                                    nodes.add(new MoveAbsolute(args[0], args[1]));
                                    for (int j = 2; j <= last; j += 2) {
                                        nodes.add(new LineAbsolute(args[j], args[j + 1]));
                                    }
                                }
                                break;
                            }
                        case 'Q':
                            {
                                int last = argCount - 4;
                                for (int j = 0; j <= last; j += 4) {
                                    nodes.add(new QuadAbsolute(args[j], args[j + 1], args[j + 2], args[j + 3]));
                                }
                                break;
                            }
                        case 'S':
                            {
                                int last = argCount - 4;
                                for (int j = 0; j <= last; j += 4) {
                                    nodes.add(new SmoothCubicAbsolute(args[j], args[j + 1], args[j + 2], args[j + 3]));
                                }
                                break;
                            }
                        case 'T':
                            {
                                int last = argCount - 2;
                                for (int j = 0; j <= last; j += 2) {
                                    nodes.add(new SmoothQuadAbsolute(args[j], args[j + 1]));
                                }
                                break;
                            }
                        case 'V':
                            {
                                int last = argCount - 1;
                                for (int j = 0; j <= last; j++) {
                                    nodes.add(new VerticalAbsolute(args[j]));
                                }
                                break;
                            }
                        // Both letters add the same shared CloseCommand node, and no numbers were
                        // read for them.
                        case 'Z':
                        case 'z':
                            {
                                nodes.add(CloseCommand.INSTANCE);
                                break;
                            }
                        case 'a':
                            {
                                int last = argCount - 7;
                                for (int j = 0; j <= last; j += 7) {
                                    nodes.add(new ArcRelative(args[j], args[j + 1], args[j + 2],
                                            Float.compare(args[j + 3], 0.0F) != 0, Float.compare(args[j + 4], 0.0F) != 0,
                                            args[j + 5], args[j + 6]));
                                }
                                break;
                            }
                        case 'c':
                            {
                                int last = argCount - 6;
                                for (int j = 0; j <= last; j += 6) {
                                    nodes.add(new CubicRelative(args[j], args[j + 1], args[j + 2], args[j + 3], args[j + 4],
                                            args[j + 5]));
                                }
                                break;
                            }
                        case 'h':
                            {
                                int last = argCount - 1;
                                for (int j = 0; j <= last; j++) {
                                    nodes.add(new HorizontalRelative(args[j]));
                                }
                                break;
                            }
                        case 'l':
                            {
                                int last = argCount - 2;
                                for (int j = 0; j <= last; j += 2) {
                                    nodes.add(new LineRelative(args[j], args[j + 1]));
                                }
                                break;
                            }
                        case 'm':
                            {
                                // Relative moves follow the same rule as 'M': extra pairs become
                                // LineRelative nodes measured from the moved pen.
                                int last = argCount - 2;
                                if (last >= 0) {
                                    nodes.add(new MoveRelative(args[0], args[1]));
                                    for (int j = 2; j <= last; j += 2) {
                                        nodes.add(new LineRelative(args[j], args[j + 1]));
                                    }
                                }
                                break;
                            }
                        case 'q':
                            {
                                int last = argCount - 4;
                                for (int j = 0; j <= last; j += 4) {
                                    nodes.add(new QuadRelative(args[j], args[j + 1], args[j + 2], args[j + 3]));
                                }
                                break;
                            }
                        case 's':
                            {
                                int last = argCount - 4;
                                for (int j = 0; j <= last; j += 4) {
                                    nodes.add(new SmoothCubicRelative(args[j], args[j + 1], args[j + 2], args[j + 3]));
                                }
                                break;
                            }
                        case 't':
                            {
                                int last = argCount - 2;
                                for (int j = 0; j <= last; j += 2) {
                                    nodes.add(new SmoothQuadRelative(args[j], args[j + 1]));
                                }
                                break;
                            }
                        case 'v':
                            {
                                int last = argCount - 1;
                                for (int j = 0; j <= last; j++) {
                                    nodes.add(new VerticalRelative(args[j]));
                                }
                                break;
                            }
                        // Any other letter, for example 'b' or 'x', throws. The exception leaves
                        // drawPath before anything is stored, so that string is never cached.
                        default:
                            throw new IllegalArgumentException("Unknown command for: " + command);
                    }
                    // Parsing resumes at the character where the argument loop stopped, normally
                    // the next command letter.
                    index = next;
                } else {
                    index = next;
                }
            }
            // Replay the nodes onto a fresh path, keeping its fill type
            PathResult path = PathPool.newPath();
            Path androidPath = path.androidPath;
            Path.FillType fillType = androidPath.getFillType();
            Path.FillType evenOdd = Path.FillType.EVEN_ODD;
            int wasEvenOdd = fillType == evenOdd ? 1 : 0;
            androidPath.rewind();
            androidPath.setFillType(wasEvenOdd != 1 ? Path.FillType.WINDING : evenOdd);
            ScreensaverMode prevSegment;
            // prevSegment is seeded with the first node, or with CloseCommand when there are no
            // nodes. A leading smooth segment therefore tests isCurve or isQuad on itself.
            if (nodes.isEmpty()) {
                prevSegment = CloseCommand.INSTANCE;
            } else {
                prevSegment = (ScreensaverMode) nodes.get(0);
            }
            int nodeCount = nodes.size();
            // Replay state, all in absolute coordinates: currentX/Y is the pen, startX/Y the start
            // of the current subpath used by close, and ctrlX/Y the last control point used for
            // smooth reflection. All start at the origin.
            float ctrlX = 0.0F;
            float ctrlY = 0.0F;
            float startX = 0.0F;
            float startY = 0.0F;
            float currentX = 0.0F;
            float currentY = 0.0F;
            int nodeIndex = 0;
            while (nodeIndex < nodeCount) {
                ScreensaverMode segment = (ScreensaverMode) nodes.get(nodeIndex);
                // Closing returns both the pen and the control point to the subpath start, so a
                // following relative command is measured from there, as SVG requires.
                if (segment instanceof CloseCommand) {
                    androidPath.close();
                    ctrlX = startX;
                    currentX = ctrlX;
                    ctrlY = startY;
                    currentY = ctrlY;
                } else if (segment instanceof MoveRelative) {
                    MoveRelative moveRelative = (MoveRelative) segment;
                    float dx = moveRelative.dx;
                    currentX += dx;
                    float dy = moveRelative.dy;
                    currentY += dy;
                    androidPath.rMoveTo(dx, dy);
                    // A move begins a new subpath, so its resulting point becomes the close
                    // target. For example, "m10 20" after a subpath ending at (5,5) sets the start
                    // to (15,25).
                    startX = currentX;
                    startY = currentY;
                } else if (segment instanceof MoveAbsolute) {
                    MoveAbsolute moveAbsolute = (MoveAbsolute) segment;
                    startX = moveAbsolute.x;
                    startY = moveAbsolute.y;
                    androidPath.moveTo(startX, startY);
                    currentY = startY;
                    currentX = startX;
                } else if (segment instanceof LineRelative) {
                    LineRelative lineRelative = (LineRelative) segment;
                    float dy = lineRelative.dy;
                    float dx = lineRelative.dx;
                    androidPath.rLineTo(dx, dy);
                    currentX += dx;
                    currentY += dy;
                } else if (segment instanceof LineAbsolute) {
                    LineAbsolute lineAbsolute = (LineAbsolute) segment;
                    currentY = lineAbsolute.y;
                    currentX = lineAbsolute.x;
                    androidPath.lineTo(currentX, currentY);
                } else if (segment instanceof HorizontalRelative) {
                    float dx = ((HorizontalRelative) segment).dx;
                    androidPath.rLineTo(dx, 0.0F);
                    currentX += dx;
                } else if (segment instanceof HorizontalAbsolute) {
                    currentX = ((HorizontalAbsolute) segment).x;
                    androidPath.lineTo(currentX, currentY);
                } else if (segment instanceof VerticalRelative) {
                    float dy = ((VerticalRelative) segment).dy;
                    androidPath.rLineTo(0.0F, dy);
                    currentY += dy;
                } else if (segment instanceof VerticalAbsolute) {
                    currentY = ((VerticalAbsolute) segment).y;
                    androidPath.lineTo(currentX, currentY);
                } else if (segment instanceof CubicRelative) {
                    CubicRelative cubicRelative = (CubicRelative) segment;
                    androidPath.rCubicTo(cubicRelative.dx1, cubicRelative.dy1, cubicRelative.dx2, cubicRelative.dy2, cubicRelative.dx3, cubicRelative.dy3);
                    // Only the second control point and the end point are kept, since a following
                    // smooth cubic reflects that control point about the end point.
                    ctrlX = cubicRelative.dx2 + currentX;
                    ctrlY = cubicRelative.dy2 + currentY;
                    currentX += cubicRelative.dx3;
                    currentY += cubicRelative.dy3;
                } else if (segment instanceof CubicAbsolute) {
                    CubicAbsolute cubicAbsolute = (CubicAbsolute) segment;
                    androidPath.cubicTo(cubicAbsolute.x1, cubicAbsolute.y1, cubicAbsolute.x2, cubicAbsolute.y2, cubicAbsolute.x3, cubicAbsolute.y3);
                    ctrlX = cubicAbsolute.x2;
                    ctrlY = cubicAbsolute.y2;
                    currentX = cubicAbsolute.x3;
                    currentY = cubicAbsolute.y3;
                } else if (segment instanceof SmoothCubicRelative) {
                    // Reflect the previous control point only after a cubic segment
                    float reflectedX;
                    // When the previous node is a curve, the first control point is the reflection
                    // of ctrl about the pen, given relative to the pen as current minus ctrl; pen
                    // (10,10) and ctrl (8,6) give (2,4). Otherwise it is (0,0), on the pen itself.
                    // The node's first point, made absolute, becomes the new ctrl.
                    float reflectedY;
                    if (prevSegment.isCurve) {
                        reflectedX = currentX - ctrlX;
                        reflectedY = currentY - ctrlY;
                    } else {
                        reflectedX = 0.0F;
                        reflectedY = 0.0F;
                    }
                    SmoothCubicRelative smoothCubicRelative = (SmoothCubicRelative) segment;
                    androidPath.rCubicTo(reflectedX, reflectedY, smoothCubicRelative.dx1, smoothCubicRelative.dy1, smoothCubicRelative.dx2, smoothCubicRelative.dy2);
                    ctrlX = smoothCubicRelative.dx1 + currentX;
                    ctrlY = smoothCubicRelative.dy1 + currentY;
                    currentX += smoothCubicRelative.dx2;
                    currentY += smoothCubicRelative.dy2;
                } else if (segment instanceof SmoothCubicAbsolute) {
                    // currentX/Y temporarily holds the reflected control point, 2·current − ctrl,
                    // before being overwritten with the end point. Pen (10,10) and ctrl (8,6) give
                    // a control at (12,14). When the previous node is not a curve, the pen itself
                    // serves as the control.
                    if (prevSegment.isCurve) {
                        float two = 2;
                        currentX = currentX * two - ctrlX;
                        currentY = two * currentY - ctrlY;
                    }
                    SmoothCubicAbsolute smoothCubicAbsolute = (SmoothCubicAbsolute) segment;
                    androidPath.cubicTo(currentX, currentY, smoothCubicAbsolute.x1, smoothCubicAbsolute.y1, smoothCubicAbsolute.x2, smoothCubicAbsolute.y2);
                    ctrlX = smoothCubicAbsolute.x1;
                    ctrlY = smoothCubicAbsolute.y1;
                    currentX = smoothCubicAbsolute.x2;
                    currentY = smoothCubicAbsolute.y2;
                } else if (segment instanceof QuadRelative) {
                    QuadRelative quadRelative = (QuadRelative) segment;
                    float dy2 = quadRelative.dy2;
                    float dx2 = quadRelative.dx2;
                    float dy1 = quadRelative.dy1;
                    float dx1 = quadRelative.dx1;
                    androidPath.rQuadTo(dx1, dy1, dx2, dy2);
                    // For quadratics the single control point is kept, made absolute by adding the
                    // pen position before the pen moves.
                    ctrlX = dx1 + currentX;
                    ctrlY = dy1 + currentY;
                    currentX += dx2;
                    currentY += dy2;
                } else if (segment instanceof QuadAbsolute) {
                    QuadAbsolute quadAbsolute = (QuadAbsolute) segment;
                    currentY = quadAbsolute.y2;
                    float x2 = quadAbsolute.x2;
                    ctrlY = quadAbsolute.y1;
                    ctrlX = quadAbsolute.x1;
                    androidPath.quadTo(ctrlX, ctrlY, x2, currentY);
                    currentX = x2;
                } else if (segment instanceof SmoothQuadRelative) {
                    // Reflect the previous control point only after a quadratic segment
                    float reflectedX;
                    // Quadratic reflection checks isQuad rather than isCurve, so a smooth
                    // quadratic after a cubic starts with its control on the pen. The reflected
                    // control is stored as the new ctrl, so a chain of 't' segments keeps
                    // reflecting.
                    float reflectedY;
                    if (prevSegment.isQuad) {
                        reflectedX = currentX - ctrlX;
                        reflectedY = currentY - ctrlY;
                    } else {
                        reflectedY = 0.0F;
                        reflectedX = 0.0F;
                    }
                    SmoothQuadRelative smoothQuadRelative = (SmoothQuadRelative) segment;
                    float dy = smoothQuadRelative.dy;
                    float dx = smoothQuadRelative.dx;
                    androidPath.rQuadTo(reflectedX, reflectedY, dx, dy);
                    ctrlX = reflectedX + currentX;
                    ctrlY = reflectedY + currentY;
                    currentX += dx;
                    currentY += dy;
                } else if (segment instanceof SmoothQuadAbsolute) {
                    // Same reflection for absolute smooth quadratics, with currentX/Y as scratch.
                    // The control point used is saved in ctrl before the pen moves to (x, y).
                    if (prevSegment.isQuad) {
                        float two = 2;
                        currentX = currentX * two - ctrlX;
                        currentY = two * currentY - ctrlY;
                    }
                    SmoothQuadAbsolute smoothQuadAbsolute = (SmoothQuadAbsolute) segment;
                    float y = smoothQuadAbsolute.y;
                    float x = smoothQuadAbsolute.x;
                    androidPath.quadTo(currentX, currentY, x, y);
                    ctrlX = currentX;
                    ctrlY = currentY;
                    currentY = y;
                    currentX = x;
                } else if (segment instanceof ArcRelative) {
                    ArcRelative arcRelative = (ArcRelative) segment;
                    // ctrlX/Y holds the arc's absolute end point here. ArcMath.addArc gets the
                    // PathResult with start and end points, radii, rotation and both flags, and
                    // the pen then moves to that end point.
                    ctrlX = arcRelative.dx + currentX;
                    ctrlY = arcRelative.dy + currentY;
                    ArcMath.addArc(path, currentX, currentY, ctrlX, ctrlY, arcRelative.radiusX, arcRelative.radiusY, arcRelative.rotation, arcRelative.largeArc, arcRelative.sweep);
                    currentY = ctrlY;
                    currentX = ctrlX;
                } else if (segment instanceof ArcAbsolute) {
                    ArcAbsolute arcAbsolute = (ArcAbsolute) segment;
                    ctrlY = arcAbsolute.y;
                    ctrlX = arcAbsolute.x;
                    ArcMath.addArc(path, currentX, currentY, ctrlX, ctrlY, arcAbsolute.radiusX, arcAbsolute.radiusY, arcAbsolute.rotation, arcAbsolute.largeArc, arcAbsolute.sweep);
                    currentY = ctrlY;
                    currentX = ctrlX;
                } else {
                    // Node types outside the handled set raise BadStateException, which also
                    // leaves drawPath before anything is cached.
                    throw new BadStateException(0);
                }
                nodeIndex++;
                prevSegment = segment;
            }
            // Only the finished path is stored. If another thread stored one first, that one is
            // used and this one is discarded, so all callers draw one shared instance per string.
            obj2 = cache.putIfAbsent(pathData, path);
            if (obj2 == null) {
                obj2 = path;
            }
        }
        PathShape path2 = (PathShape) obj2;
        // Glyph paths use a 960-unit viewport with y running from -960 to 0
        float scale = global / 960.0f;
        // The draw size is read before any change and handed back through context.M in the outer
        // finally, along with the context.t().i() call that follows the context.t().k() call here.
        long size = context.z();
        context.t().k();
        // B receives scale for both axes and 0L, and C receives an offset of 960 on y. The inner
        // finally passes the negated offset to C, so it is undone even when drawing throws. The
        // outer finally runs whether or not the inner block fails.
        try {
            ((AnimationScope) context.j).B(scale, scale, 0L);
            ((AnimationScope) context.j).C(0.0f, 960.0f);
            try {
                ComposeHelperKt.drawPathShape(drawScope, path2, color);
            } finally {
                ((AnimationScope) context.j).C(-0.0f, -960.0f);
            }
        } finally {
            context.t().i();
            context.M(size);
        }
    }

    /**
     * Returns the path string for a glyph ordinal. Ordinals 2 and 7 choose among variants by
     * progress, ordinal 9 returns null, and any ordinal outside 0..40 throws BadStateException.
     * The strings come from literals, so repeated calls return equal values and hit pathCache.
     */
    public static final String glyphPath(IconGlyph glyph, float progress) {
        switch (glyph.ordinal()) {
            case 0:
                return "M140-160q-24 0-42-18.5T80-220v-520q0-23 18-41.5t42-18.5h247q12 0 23.5 5t19.5 13l50 51h340q23 0 41.5 18.5T880-650v430q0 23-18.5 41.5T820-160H140Z";
            case 1:
                return "M180-120q-25 0-42.5-17.5T120-180v-76q0-12 4.5-23t13.5-20l504-503q9-9 20.5-14t24.5-5q12 0 23.5 5t20.5 14l72 72q9 9 14 20.5t5 23.5q0 13-5 24.5T808-641L305-138q-9 9-20 13.5t-23 4.5h-82Z";
            case 2:
                // Thresholds are checked in order. progress below 0.34 gives the first variant,
                // 0.34 up to 0.67 the second, and anything else, including NaN, the third. For
                // example 0.5 picks the middle string and the default 1.0 the last.
                if (progress < 0.34f) {
                    return "M480-127q-36 0-63-27t-27-63q0-36 27-63t63-27q36 0 63 27t27 63q0 36-27 63t-63 27Z";
                }
                if (progress < 0.67f) {
                    return "M480-127q-36 0-63-27t-27-63q0-36 27-63t63-27q36 0 63 27t27 63q0 36-27 63t-63 27Zm0-343q-54 0-107.5 19T266-388q-15 12-33 13t-32-13q-14-14-13-32.5t15-30.5q63-54 131-81.5T480-560q78 0 146 27.5T757-451q14 12 15 30.5T759-388q-14 14-32 13t-33-13q-53-44-106.5-63T480-470Z";
                }
                return "M480-127q-36 0-63-27t-27-63q0-36 27-63t63-27q36 0 63 27t27 63q0 36-27 63t-63 27Zm0-433q78 0 146 27.5T757-451q14 12 15 30.5T759-388q-14 14-32 13t-33-13q-53-44-106.5-63T480-470q-54 0-107.5 19T266-388q-15 12-33 13t-32-13q-14-14-13-32.5t15-30.5q63-54 131-81.5T480-560Zm0-240q128 0 241.5 48.5T926-622q14 13 15.5 31.5T929-558q-14 14-33.5 13.5T861-558q-83-70-178-111t-203-41q-108 0-203 41T99-558q-15 13-34 13.5T32-558q-14-14-13-32.5T34-622q91-81 204.5-129.5T480-800Z";
            case 3:
                return "M120-140v-150q0-24.75 17.63-42.38Q155.25-350 180-350h60v-100q0-24.75 17.63-42.38Q275.25-510 300-510h150v-100h-60q-24.75 0-42.37-17.63Q330-645.25 330-670v-150q0-24.75 17.63-42.38Q365.25-880 390-880h180q24.75 0 42.38 17.62Q630-844.75 630-820v150q0 24.75-17.62 42.37Q594.75-610 570-610h-60v100h150q24.75 0 42.38 17.62Q720-474.75 720-450v100h60q24.75 0 42.38 17.62Q840-314.75 840-290v150q0 24.75-17.62 42.37Q804.75-80 780-80H600q-24.75 0-42.37-17.63Q540-115.25 540-140v-150q0-24.75 17.63-42.38Q575.25-350 600-350h60v-100H300v100h60q24.75 0 42.38 17.62Q420-314.75 420-290v150q0 24.75-17.62 42.37Q384.75-80 360-80H180q-24.75 0-42.37-17.63Q120-115.25 120-140Z";
            case 4:
                return "M784-91 411-463q-42 10-78 29.5T267-389q-15 12-33.5 13.5T201-388q-14-14-13-32.5t15-31.5q29-26 62-46t75-37L229-646q-35 18-68.5 40.5T98-558q-15 13-34 13.5T31-558q-14-14-12.5-32.5T34-622q30-27 62-50t65-41l-71-71q-9-9-9-21.5t9-21.5q9-9 21.5-9t21.5 9l694 694q9 9 9 21t-9 21q-9 9-21.5 9T784-91Zm-304-36q-36 0-63-27t-27-63q0-36 27-63t63-27q36 0 63 27t27 63q0 36-27 63t-63 27Zm280-262q-14 14-33 14t-34-13q-32-27-71.5-57T549-500l-12-9q-15-11-7-29t28-14q57 11 104.5 35.5T754-454q15 13 17.5 32T760-389Zm169-169q-14 14-33.5 13.5T861-558q-83-70-178-111t-203-41q-37 0-71 4.5T352-693q-18 6-34.5-2.5T295-722q-6-18 2.5-35.5T324-780q36-11 75.5-15.5T480-800q128 0 241.5 48.5T926-622q14 13 15.5 31.5T929-558Z";
            case 5:
                return "M421-80q-14 0-25-9t-13-23l-15-94q-19-7-40-19t-37-25l-86 40q-14 6-28 1.5T155-226L97-330q-8-13-4.5-27t15.5-23l80-59q-2-9-2.5-20.5T185-480q0-9 .5-20.5T188-521l-80-59q-12-9-15.5-23t4.5-27l58-104q8-13 22-17.5t28 1.5l86 40q16-13 37-25t40-18l15-95q2-14 13-23t25-9h118q14 0 25 9t13 23l15 94q19 7 40.5 18.5T669-710l86-40q14-6 27.5-1.5T804-734l59 104q8 13 4.5 27.5T852-580l-80 57q2 10 2.5 21.5t.5 21.5q0 10-.5 21t-2.5 21l80 58q12 8 15.5 22.5T863-330l-58 104q-8 13-22 17.5t-28-1.5l-86-40q-16 13-36.5 25.5T592-206l-15 94q-2 14-13 23t-25 9H421Zm59-270q54 0 92-38t38-92q0-54-38-92t-92-38q-54 0-92 38t-38 92q0 54 38 92t92 38Z";
            case 6:
                return "M140-160q-24 0-42-18t-18-42v-139q0-12.75 8.68-21.38 8.67-8.62 21.5-8.62 12.82 0 21.32 8.62 8.5 8.63 8.5 21.38v139h680v-520H140v141q0 12.75-8.68 21.37-8.67 8.63-21.5 8.63-12.82 0-21.32-8.63Q80-586.25 80-599v-141q0-24 18-42t42-18h680q24 0 42 18t18 42v520q0 24-18 42t-42 18H140Zm379-289H110q-12.75 0-21.37-8.68-8.63-8.67-8.63-21.5 0-12.82 8.63-21.32Q97.25-509 110-509h409l-82-82q-9-9-8.58-21.1.41-12.1 9.58-20.9 9-9 21.5-9t21.5 9l133 133q9 9 9 21t-9 21L480-324q-9 9-21 8.5t-21.39-9.5q-8.61-9-8.61-21.5t9-21.5l81-81Z";
            case 7:
                // Here the first variant needs progress at or below 0.01 and the second covers
                // values below 0.5. Everything else, including 0.5 and NaN, gives the third.
                if (progress <= 0.01f) {
                    return "M440-360H310q-13 0-21.5-8.5T280-390v-180q0-13 8.5-21.5T310-600h130l149-149q14-14 32.5-6.5T640-728v496q0 20-18.5 27.5T589-211L440-360Z";
                }
                if (progress < 0.5f) {
                    return "M360-360H230q-13 0-21.5-8.5T200-390v-180q0-13 8.5-21.5T230-600h130l149-149q14-14 32.5-6.5T560-728v496q0 20-18.5 27.5T509-211L360-360Zm380-120q0 52-26 94t-73 64q-8 4-14.5-1t-6.5-13v-289q0-8 6.5-13t14.5-1q47 22 73 65t26 94Z";
                }
                return "M780-481q0-94-52.5-169T590-759q-12-5-17-16t0-22q5-12 17.5-16.5t25.5.5q101 41 162.5 131T840-481q0 111-61.5 201T616-149q-13 5-25.5.5T573-165q-5-11 0-22t17-16q85-34 137.5-109T780-481ZM280-360H150q-13 0-21.5-8.5T120-390v-180q0-13 8.5-21.5T150-600h130l149-149q14-14 32.5-6.5T480-728v496q0 20-18.5 27.5T429-211L280-360Zm380-120q0 52-26 94t-73 64q-8 4-14.5-1t-6.5-13v-289q0-8 6.5-13t14.5-1q47 22 73 65t26 94Z";
            case 8:
                return "M681-188q-17 12-35.5 22T607-148q-12 5-24.5 0T565-165q-5-11 .5-22t17.5-16q17-6 33.5-14.5T647-239L473-397v165q0 20-18.5 27.5T422-211L273-360H143q-13 0-21.5-8.5T113-390v-180q0-13 8.5-21.5T143-600h126L70-799q-9-9-8.5-21.5T71-842q9-9 21.5-9t21.5 9l721 721q9 9 9 21.5T835-78q-9 9-22 9t-22-9L681-188Zm92-293q0-93-52.5-168.5T583-759q-12-5-17-16t0-22q5-12 17.5-16.5t25.5.5q101 41 162.5 130.5T833-481q0 38-7.5 75T802-334q-8 17-19.5 20.5T760-315q-11-5-16.5-14.5t.5-20.5q15-30 22-63t7-68ZM576-628q38 23 57.5 63.5T653-480v15q0 7-2 15-2 10-11 13t-17-5l-61-61q-5-5-7-10t-2-11v-91q0-9 7.5-13.5t15.5.5Zm-196-57q-5-5-5-11t5-11l42-42q14-14 32.5-6.5T473-728v100q0 10-9.5 13.5T447-618l-67-67Z";
            case 9:
                return null;
            case 10:
                return "M794-86 648-229q-41 15-83 22t-85 7q-136 0-247-75.5T56-471q-4-7-5.5-14T49-500q0-8 1.5-15t5.5-14q26-46 56-89t70-78L77-801q-9-9-9-21t9-21q9-9 21.5-9t21.5 9l716 716q8 8 8 19.5T836-87q-8 10-20.5 10T794-86ZM480-330q14 0 28.5-2t28.5-8L320-557q-5 14-7.5 28.5T310-500q0 71 49.5 120.5T480-330Zm5-470q135 0 245.5 76T905-528q4 7 5.5 13.5T912-500q0 8-1.5 14.5T905-472q-24 45-53.5 86.5T784-311q-11 10-25 9t-25-12l-93-93q-5-5-6-12.5t2-14.5q7-16 10-32.5t3-33.5q0-71-49.5-120.5T480-670q-17 0-33.5 3T414-657q-7 3-14.5 2t-12.5-6l-59-60q-14-14-10-33.5t23-25.5q35-11 71.5-15.5T485-800Zm72 219q20 20 28.5 46.5T589-480q-1 5-6 7.5t-10-2.5L455-593q-4-4-2.5-9.5t6.5-7.5q26-5 52 2.5t46 26.5Z";
            case 11:
                // Two String.replace calls rewrite "5.870-2" as "5.87 0-2" and "8.630-21.5" as
                // "8.63-21.5" before returning. The first rewrite changes what the parser reads
                // from two numbers (5.870, -2) to three (5.87, 0, -2); the second keeps two
                // numbers. Each call builds a new String, but equal content keeps the pathCache
                // key stable.
                return "M450-198v-159q0-12.75 8.68-21.38 8.67-8.62 21.5-8.62 12.82 0 21.32 8.62 8.5 8.63 8.5 21.38v159l67-67q9.13-9 22.07-9 12.93 0 21.93 9.1 9 9.11 9 22 0 12.9-9 21.9L501-101q-5 5-10.13 7-5.14 2-11 2Q474-92 469-94q-5-2-10-7L339-221q-9-9-9-22t9-22q9-9 21.83-9 12.84 0 22.17 9l67 67ZM198-450l62 62q9 9.13 9 22.07 0 12.93-9.1 21.93-9.11 9-22 9-12.9 0-21.9-9L101-459q-5-5-7-10.13-2-5.14-2-11Q92-486 94-491q2-5 7-10l116-116q9.33-9 22.17-9 12.83 0 21.83 9 9 9 9 21.83 0 12.84-9 22.17l-63 63h159q12.75 0 21.38 8.68 8.62 8.67 8.62 21.5 0 12.82-8.62 21.32-8.63 8.5-21.38 8.5H198Zm564 0H604q-12.75 0-21.37-8.68-8.63-8.67-8.63-21.5 0-12.82 8.63-21.32 8.62-8.5 21.37-8.5h158l-62-62q-9-9.13-9-22.07 0-12.93 9.1-21.93 9.11-9 22-9 12.9 0 21.9 9l115 115q5 5 7 10.13 2 5.14 2 11 0 5.870-2 10.87-2 5-7 10L744-344q-9 9-22 9t-22-9q-9-9-9-21.83 0-12.84 9-22.17l62-62ZM450-762l-62 62q-9 9-22 9t-22-9q-9-9-9-21.83 0-12.84 9-22.17l115-115q5-5 10.13-7 5.14-2 11-2 5.87 0 10.87 2 5 2 10 7l115 115q9 9 9 22t-9 22q-9 9-21.83 9-12.84 0-22.17-9l-62-62v158q0 12.75-8.68 21.37-8.67 8.630-21.5 8.63-12.82 0-21.32-8.63-8.5-8.62-8.5-21.37v-158Z".replace("5.870-2", "5.87 0-2").replace("8.630-21.5", "8.63-21.5");
            case 12:
                return "M483.18-280q12.82 0 21.32-8.63 8.5-8.62 8.5-21.37v-180q0-12.75-8.68-21.38-8.67-8.62-21.5-8.62-12.82 0-21.32 8.62-8.5 8.63-8.5 21.38v180q0 12.75 8.68 21.37 8.67 8.63 21.5 8.63Zm-3.2-314q14.02 0 23.52-9.2T513-626q0-14.45-9.48-24.22-9.48-9.78-23.5-9.78t-23.52 9.78Q447-640.45 447-626q0 13.6 9.48 22.8 9.48 9.2 23.5 9.2Zm.29 514q-82.74 0-155.5-31.5Q252-143 197.5-197.5t-86-127.34Q80-397.68 80-480.5t31.5-155.66Q143-709 197.5-763t127.34-85.5Q397.68-880 480.5-880t155.66 31.5Q709-817 763-763t85.5 127Q880-563 880-480.27q0 82.74-31.5 155.5Q817-252 763-197.68q-54 54.31-127 86Q563-80 480.27-80Z";
            case 13:
                return "M261-120q-24.75 0-42.37-17.63Q201-155.25 201-180v-570h-11q-12.75 0-21.37-8.68-8.63-8.67-8.63-21.5 0-12.82 8.63-21.32 8.62-8.5 21.37-8.5h158q0-13 8.63-21.5 8.62-8.5 21.37-8.5h204q12.75 0 21.38 8.62Q612-822.75 612-810h158q12.75 0 21.38 8.68 8.62 8.67 8.62 21.5 0 12.82-8.62 21.32-8.63 8.5-21.38 8.5h-11v570q0 24.75-17.62 42.37Q723.75-120 699-120H261Zm136.18-146q12.82 0 21.32-8.63 8.5-8.62 8.5-21.37v-339q0-12.75-8.68-21.38-8.67-8.62-21.5-8.62-12.82 0-21.32 8.62-8.5 8.63-8.5 21.38v339q0 12.75 8.68 21.37 8.67 8.63 21.5 8.63Zm166 0q12.82 0 21.32-8.63 8.5-8.62 8.5-21.37v-339q0-12.75-8.68-21.38-8.67-8.62-21.5-8.62-12.82 0-21.32 8.62-8.5 8.63-8.5 21.38v339q0 12.75 8.68 21.37 8.67 8.63 21.5 8.63Z";
            case 14:
                return "M530-481 353-658q-9-9-8.5-21t9.5-21q9-9 21.5-9t21.5 9l198 198q5 5 7 10t2 11q0 6-2 11t-7 10L396-261q-9 9-21 8.5t-21-9.5q-9-9-9-21.5t9-21.5l176-176Z";
            case 15:
                return "m406-481 177 177q9 9 8.5 21t-9.5 21q-9 9-21.5 9t-21.5-9L341-460q-5-5-7-10t-2-11q0-6 2-11t7-10l199-199q9-9 21.5-9t21.5 9q9 9 9 21.5t-9 21.5L406-481Z";
            case 16:
                return "m378-332 363-363q9.27-9 21.64-9 12.36 0 21.36 9.05 9 9.06 9 21.5 0 12.45-9 21.45L399-267q-9 9-21 9t-21-9L175-449q-9-9.07-8.5-21.53.5-12.47 9.55-21.47 9.06-9 21.5-9 12.45 0 21.45 9l159 160Z";
            case 17:
                return "M380-80q-24.75 0-42.37-17.63Q320-115.25 320-140v-60L206-426q-3-6-4.5-13.13-1.5-7.12-1.5-13.87v-167q0-18 11.5-33.5T240-676v-144q0-23 18.5-41.5T300-880h360q23 0 41.5 18.5T720-820v144q17 7 28.5 22.5T760-620v167q0 6.75-1.5 13.87Q757-432 754-426L640-200v60q0 24.75-17.62 42.37Q604.75-80 580-80H380Zm-80-600h98v-65q0-6.8 5.14-11.9 5.15-5.1 12-5.1 6.86 0 11.86 5.1 5 5.1 5 11.9v65h96v-65q0-6.8 5.14-11.9 5.15-5.1 12-5.1 6.86 0 11.86 5.1 5 5.1 5 11.9v65h98v-140H300v140Z";
            case 18:
                return "M70-480q-12 0-21-8.5T41-509q6-86 42.5-161T179-800.5Q238-856 315.5-888T480-920q87 0 164.5 32T781-800.5Q840-745 876.5-670T919-509q1 12-8 20.5t-21 8.5q-13 0-21.5-9t-9.5-22q-12-148-120.5-248.5T480-860q-150 0-258.5 100.5T101-511q-1 13-9.5 22T70-480Zm175 0q-12 0-21-7.5t-8-18.5q10-102 85.5-170.5T480-745q103 0 178.5 68.5T744-506q1 11-8 18.5t-21 7.5q-12 0-21-7.5T683-507q-10-76-67.5-127T480-685q-78 0-135.5 51T277-507q-2 12-11 19.5t-21 7.5Zm235 296-99 99q-9 9-21 9t-21-9q-9-9-9-21t9-21l111-111v-156q-27-12-43.5-35.5T390-480q0-38 26-64t64-26q38 0 64 26t26 64q0 27-16.5 50.5T510-394v156l111 111q9 9 9 21t-9 21q-9 9-21 9t-21-9l-99-99Z";
            case 19:
                return "M123-40v-170q-34-13-58.5-42.5T40-317v-94h226v94q0 35-24 64.5T183-210v170h-60Zm327 0v-170q-34-13-58.5-42.5T367-317v-94h226v94q0 35-24 64.5T510-210v170h-60Zm327 0v-170q-34-13-58.5-42.5T694-317v-94h226v94q0 35-24.5 64.5T837-210v170h-60ZM40-471v-214q0-13 8.5-21.5T70-715h53v-175q0-14 8-22t22-8q14 0 22 8t8 22v175h53q13 0 21.5 8.5T266-685v214H40Zm327 0v-214q0-13 8.5-21.5T397-715h53v-175q0-14 8-22t22-8q14 0 22 8t8 22v175h53q13 0 21.5 8.5T593-685v214H367Zm327 0v-214q0-13 8.5-21.5T724-715h53v-175q0-14 8-22t22-8q14 0 22 8t8 22v175h53q13 0 21.5 8.5T920-685v214H694Z";
            case 20:
                return "M480-280q-83 0-141.5-58.5T280-480q0-83 58.5-141.5T480-680q83 0 141.5 58.5T680-480q0 83-58.5 141.5T480-280ZM70-450q-12.75 0-21.37-8.68-8.63-8.67-8.63-21.5 0-12.82 8.63-21.32Q57.25-510 70-510h100q12.75 0 21.38 8.68 8.62 8.67 8.62 21.5 0 12.82-8.62 21.32-8.63 8.5-21.38 8.5H70Zm720 0q-12.75 0-21.37-8.68-8.63-8.67-8.63-21.5 0-12.82 8.63-21.32 8.62-8.5 21.37-8.5h100q12.75 0 21.38 8.68 8.62 8.67 8.62 21.5 0 12.82-8.62 21.32-8.63 8.5-21.38 8.5H790ZM479.82-760q-12.82 0-21.32-8.63-8.5-8.62-8.5-21.37v-100q0-12.75 8.68-21.38 8.67-8.62 21.5-8.62 12.82 0 21.32 8.62 8.5 8.63 8.5 21.38v100q0 12.75-8.68 21.37-8.67 8.63-21.5 8.63Zm0 720Q467-40 458.5-48.63 450-57.25 450-70v-100q0-12.75 8.68-21.38 8.67-8.62 21.5-8.62 12.82 0 21.32 8.62 8.5 8.63 8.5 21.38v100q0 12.75-8.68 21.37-8.67 8.63-21.5 8.63ZM240-678l-57-56q-9-9-8.63-21.6.37-12.61 8.53-21.5 8.89-8.9 21.5-8.9 12.6 0 21.6 9l56 57q8 9 8 21t-8 20.5q-8 8.5-20.5 8.5t-21.5-8Zm494 495-56-57q-8-9-8-21.38 0-12.37 8.5-20.62 8.5-9 20.5-9t21 9l57 56q9 9 8.63 21.6-.37 12.61-8.53 21.5-8.89 8.9-21.5 8.9-12.6 0-21.6-9Zm-56-495q-9-9-9-21t9-21l56-57q9-9 21.6-8.63 12.61.37 21.5 8.53 8.9 8.89 8.9 21.5 0 12.6-9 21.6l-57 56q-8 8-20.36 8-12.37 0-21.64-8ZM182.9-182.9q-8.9-8.89-8.9-21.5 0-12.6 9-21.6l57-56q8.8-9 20.9-9 12.1 0 20.71 9 9.39 9 9.39 21t-9 21l-56 57q-9 9-21.6 8.63-12.61-.37-21.5-8.53Z";
            case 21:
                return "M180-120q-24 0-42-18t-18-42v-600q0-24 18-42t42-18h600q24 0 42 18t18 42v600q0 24-18 42t-42 18H180Zm86-157h429q9 0 13-8t-1-16L590-457q-5-6-12-6t-12 6L446-302l-81-111q-5-6-12-6t-12 6l-86 112q-6 8-2 16t13 8Z";
            case 22:
                return "m418-332 202-129q11-7 11-19t-11-19L418-628q-11-8-23-1.5T383-609v258q0 14 12 20.5t23-1.5Zm62 252q-82 0-155-31.5t-127.5-86Q143-252 111.5-325T80-480q0-83 31.5-156t86-127Q252-817 325-848.5T480-880q83 0 156 31.5T763-763q54 54 85.5 127T880-480q0 82-31.5 155T763-197.5q-54 54.5-127 86T480-80Z";
            case 23:
                return "M220-80q-24 0-42-18t-18-42v-520q0-24 18-42t42-18h110v-10q0-63 43.5-106.5T480-880q63 0 106.5 43.5T630-730v10h110q24 0 42 18t18 42v520q0 24-18 42t-42 18H220Zm170-640h180v-10q0-38-26-64t-64-26q-38 0-64 26t-26 64v10Zm210 180q13 0 21.5-8.5T630-570v-90h-60v90q0 13 8.5 21.5T600-540Zm-240 0q13 0 21.5-8.5T390-570v-90h-60v90q0 13 8.5 21.5T360-540Z";
            case 24:
                return "M234-276q51-39 114-61.5T480-360q69 0 132 22.5T726-276q35-41 54.5-93T800-480q0-133-93.5-226.5T480-800q-133 0-226.5 93.5T160-480q0 59 19.5 111t54.5 93Zm246-164q-59 0-99.5-40.5T340-580q0-59 40.5-99.5T480-720q59 0 99.5 40.5T620-580q0 59-40.5 99.5T480-440Zm0 360q-83 0-156-31.5T197-197q-54-54-85.5-127T80-480q0-83 31.5-156T197-763q54-54 127-85.5T480-880q83 0 156 31.5T763-763q54 54 85.5 127T880-480q0 83-31.5 156T763-197q-54 54-127 85.5T480-80Z";
            case 25:
                return "m749-169-63-63q-9-9.07-9-21.53 0-12.47 9-21.47 9-9 21.47-9 12.46 0 21.53 9l63 63q9 9.07 9 21.53 0 12.47-9.05 21.47-9.06 9-21.5 9-12.45 0-21.45-9Zm-509-11q-57.75 0-98.87-41.18-41.13-41.17-41.13-99Q100-378 141.13-419q41.12-41 98.87-41 38.86 0 71.64 20.91Q344.43-418.19 359-382l18.24 41H421q33 0 56 24t23 57q0 33-23.5 56.5T420-180H240Zm318-73q0-61-41-104.5T416-401q-20-56-68-89t-108-30q14-88 82.5-144T480-720q100 0 170 70t70 170q0 78-44.5 140T558-253Zm242-197q-12.75 0-21.37-8.68-8.63-8.67-8.63-21.5 0-12.82 8.63-21.32 8.62-8.5 21.37-8.5h90q12.75 0 21.38 8.68 8.62 8.67 8.62 21.5 0 12.82-8.62 21.32-8.63 8.5-21.38 8.5h-90ZM233-685l-64-64q-9-9-9-21t9-21q8.8-9 20.9-9 12.1 0 21.1 9l64 64q9 8.8 9 20.9 0 12.1-9 21.1-9 9-21 9t-21-9Zm452 0q-9-9-9-21.47 0-12.46 9-21.53l63-63q9.07-9 21.53-9 12.47 0 21.47 9 9 9 9 21t-9 21l-64 64q-9 9-21 9t-21-9Zm-205.18-85q-12.82 0-21.32-8.63-8.5-8.62-8.5-21.37v-90q0-12.75 8.68-21.38 8.67-8.62 21.5-8.62 12.82 0 21.32 8.62 8.5 8.63 8.5 21.38v90q0 12.75-8.68 21.37-8.67 8.63-21.5 8.63Z";
            case 26:
                return "M180-80q-24 0-42-18t-18-42v-620q0-24 18-42t42-18h65v-28q0-13.6 9.2-22.8 9.2-9.2 22.8-9.2 14.02 0 23.51 9.2Q310-861.6 310-848v28h340v-28q0-13.6 9.2-22.8 9.2-9.2 22.8-9.2 14.03 0 23.51 9.2Q715-861.6 715-848v28h65q24 0 42 18t18 42v620q0 24-18 42t-42 18H180Zm0-60h600v-430H180v430Zm300-260q-17 0-28.5-11.5T440-440q0-17 11.5-28.5T480-480q17 0 28.5 11.5T520-440q0 17-11.5 28.5T480-400Zm-160 0q-17 0-28.5-11.5T280-440q0-17 11.5-28.5T320-480q17 0 28.5 11.5T360-440q0 17-11.5 28.5T320-400Zm320 0q-17 0-28.5-11.5T600-440q0-17 11.5-28.5T640-480q17 0 28.5 11.5T680-440q0 17-11.5 28.5T640-400ZM480-240q-17 0-28.5-11.5T440-280q0-17 11.5-28.5T480-320q17 0 28.5 11.5T520-280q0 17-11.5 28.5T480-240Zm-160 0q-17 0-28.5-11.5T280-280q0-17 11.5-28.5T320-320q17 0 28.5 11.5T360-280q0 17-11.5 28.5T320-240Zm320 0q-17 0-28.5-11.5T600-280q0-17 11.5-28.5T640-320q17 0 28.5 11.5T680-280q0 17-11.5 28.5T640-240Z";
            case 27:
                return "M881-220q0 24.75-17.62 42.37Q845.75-160 821-160H626q-10.71 0-17.97-8.1-7.27-8.1-8.03-18.9-4-96-41-181t-98.57-151.13q-61.58-66.14-143.5-108.5Q235-670 140-680q-25-3-42-19.9-17-16.89-17-42 0-25.1 17.62-41.6T141-800h680q24.75 0 42.38 17.62Q881-764.75 881-740v520Zm-570.47 60q-11.73 0-20.53-7.33T279-187q-9-69-56.5-117.5T107-362q-11-2-18.5-11.05T81-393.69Q81-406 88.5-415q7.5-9 18.5-8 93 9 158 75.5T340-188q2 11.79-7.5 19.89Q323-160 310.53-160ZM471-160q-12 0-21-8t-10-20q-11-134-103.5-229T111-523q-13-1-21.5-10.05-8.5-9.06-8.5-21.13Q81-567 91.5-575.5T116-583q154.76 12.84 263.38 123.42T500-193q1 14-7.62 23.5-8.63 9.5-21.38 9.5Zm-352.14 0Q102-160 90.5-171.64T79-200.14Q79-217 90.64-228.5t28.5-11.5q16.86 0 28.36 11.64t11.5 28.5q0 16.86-11.64 28.36t-28.5 11.5Z";
            case 28:
                return "m439-442-79-79q-9-9-22-9t-22 9q-9 9-9 22t9 22l99 100q9 9 21 9t21-9l186-186q9-9 9-21.5t-9-20.5q-8-8-21-7.5t-21 8.5L439-442Zm41 358q-5 0-9.5-1t-9.5-3q-139-47-220-168.5T160-523v-196q0-19 11-34.5t28-22.5l260-97q11-4 21-4t21 4l260 97q17 7 28 22.5t11 34.5v196q0 145-81 266.5T499-88q-5 2-9.5 3t-9.5 1Z";
            case 29:
                return "M480-80q-84 0-157-31.5T196-197q-54-54-85-127.5T80-482q0-84 31-156.5T196-765q54-54 127-84.5T480-880q84 0 157 30.5T764-765q54 54 85 126.5T880-482q0 84-31 157.5T764-197q-54 54-127 85.5T480-80Zm0-58q35-36 58.5-82.5T577-331H384q14 60 37.5 108t58.5 85Zm-85-12q-25-38-43-82t-30-99H172q38 71 88 111.5T395-150Zm171-1q72-23 129.5-69T788-331H639q-13 54-30.5 98T566-151ZM152-391h159q-3-27-3.5-48.5T307-482q0-25 1-44.5t4-43.5H152q-7 24-9.5 43t-2.5 45q0 26 2.5 46.5T152-391Zm221 0h215q4-31 5-50.5t1-40.5q0-20-1-38.5t-5-49.5H373q-4 31-5 49.5t-1 38.5q0 21 1 40.5t5 50.5Zm275 0h160q7-24 9.5-44.5T820-482q0-26-2.5-45t-9.5-43H649q3 35 4 53.5t1 34.5q0 22-1.5 41.5T648-391Zm-10-239h150q-33-69-90.5-115T565-810q25 37 42.5 80T638-630Zm-254 0h194q-11-53-37-102.5T480-820q-32 27-54 71t-42 119Zm-212 0h151q11-54 28-96.5t43-82.5q-75 19-131 64t-91 115Z";
            case 30:
                return "M484-80q-84 0-157.5-32t-128-86.5Q144-253 112-326.5T80-484q0-132 77.5-238T361-868q17-5 31 5t12 27q-7 88 23.5 169.5T521-522q63 63 145 94t170 24q17-2 26.5 13t4.5 32q-40 125-145.5 202T484-80Z";
            case 31:
                return "M251-160q-88 0-149.5-61.5T40-371q0-78 50-137t127-71q20-97 94-158.5T482-799q112 0 189 81.5T748-522v24q72-2 122 46.5T920-329q0 69-50 119t-119 50H251Z";
            case 32:
                return "M558-83q-11 5-23.5 1T517-97l-69-138q-5-11-1.5-23.5T461-276q11-5 23.5-1t17.5 15l69 138q5 11 1.5 23.5T558-83Zm240-1q-11 5-23.5 1T757-98l-69-138q-5-11-1.5-23.5T701-277q11-5 23.5-1t17.5 15l69 138q5 11 1.5 23.5T798-84Zm-480 0q-11 5-23.5 1.5T277-97l-69-138q-5-11-1-23.5t15-17.5q11-5 23.5-1.5T263-263l69 139q5 11 1 23t-15 17Zm-28-256q-87 0-148.5-61.5T80-550q0-79 56.5-141T277-759q32-56 84.5-88.5T480-880q91 0 152.5 57.5T708-680q79 4 125.5 53.5T880-510q0 70-49.5 120T710-340H290Z";
            case 33:
                return "M259.86-210q-16.86 0-28.36-11.64t-11.5-28.5q0-16.86 11.64-28.36t28.5-11.5q16.86 0 28.36 11.64t11.5 28.5q0 16.86-11.64 28.36t-28.5 11.5Zm120 130Q363-80 351.5-91.64t-11.5-28.5q0-16.86 11.64-28.36t28.5-11.5q16.86 0 28.36 11.64t11.5 28.5q0 16.86-11.64 28.36T379.86-80Zm120-130q-16.86 0-28.36-11.64t-11.5-28.5q0-16.86 11.64-28.36t28.5-11.5q16.86 0 28.36 11.64t11.5 28.5q0 16.86-11.64 28.36t-28.5 11.5Zm240 0q-16.86 0-28.36-11.64t-11.5-28.5q0-16.86 11.64-28.36t28.5-11.5q16.86 0 28.36 11.64t11.5 28.5q0 16.86-11.64 28.36t-28.5 11.5Zm-120 130Q603-80 591.5-91.64t-11.5-28.5q0-16.86 11.64-28.36t28.5-11.5q16.86 0 28.36 11.64t11.5 28.5q0 16.86-11.64 28.36T619.86-80ZM290-380q-86.86 0-148.43-61.52Q80-503.04 80-589.83 80-669 136.5-731 193-793 277-799q32-56 84.5-88.5T480.42-920q90.58 0 152.08 57.5Q694-805 708-720q79 4 125.5 53.5T880-550.38Q880-480 830.42-430 780.83-380 710-380H290Z";
            case 34:
                return "M720-205q-14 0-24.5-10.5T685-240q0-14 10.5-24.5T720-275q14 0 24.5 10.5T755-240q0 14-10.5 24.5T720-205ZM280-80q-14 0-24.5-10.5T245-115q0-14 10.5-24.5T280-150q14 0 24.5 10.5T315-115q0 14-10.5 24.5T280-80Zm-40-125q-14 0-24.5-10.5T205-240q0-14 10.5-24.5T240-275h360q14 0 24.5 10.5T635-240q0 14-10.5 24.5T600-205H240ZM400-80q-14 0-24.5-10.5T365-115q0-14 10.5-24.5T400-150h280q14 0 24.5 10.5T715-115q0 14-10.5 24.5T680-80H400ZM290-340q-87 0-148.5-61.5T80-550q0-79 56.5-141T277-759q32-56 84.5-88.5T480-880q91 0 152.5 57.5T708-680q79 4 125.5 53.5T880-510q0 70-49.5 120T710-340H290Z";
            case 35:
                return "m519-50 53-60-45-23q-14-7-17-21t7-25l79-91q5-5 10.5-7.5T619-280q20 0 27.5 18t-5.5 32l-53 60 45 23q14 7 17 21t-7 25l-79 91q-5 5-10.5 7.5T541 0q-20 0-27.5-18t5.5-32Zm-240 0 53-60-45-23q-14-7-17-21t7-25l79-91q5-5 10.5-7.5T379-280q20 0 27.5 18t-5.5 32l-53 60 45 23q14 7 17 21t-7 25l-79 91q-5 5-10.5 7.5T301 0q-20 0-27.5-18t5.5-32Zm11-290q-87 0-148.5-61.5T80-550q0-79 56.5-141T277-759q32-56 84.5-88.5T480-880q91 0 152.5 57.5T708-680q79 4 125.5 53.5T880-510q0 70-49.5 120T710-340H290Z";
            case 36:
                return "M465-339.5q-7-2.5-13-8.5L308-492q-12-12-11.5-28t11.5-28q12-12 28.5-12.5T365-549l75 75v-286q0-17 11.5-28.5T480-800q17 0 28.5 11.5T520-760v286l75-75q12-12 28.5-11.5T652-548q11 12 11.5 28T652-492L508-348q-6 6-13 8.5t-15 2.5q-8 0-15-2.5ZM240-160q-33 0-56.5-23.5T160-240v-80q0-17 11.5-28.5T200-360q17 0 28.5 11.5T240-320v80h480v-80q0-17 11.5-28.5T760-360q17 0 28.5 11.5T800-320v80q0 33-23.5 56.5T720-160H240Z";
            case 37:
                return "M440-480v-320q0-17 11.5-28.5T480-840q17 0 28.5 11.5T520-800v320q0 17-11.5 28.5T480-440q-17 0-28.5-11.5T440-480Zm40 360q-74 0-139.5-28.5T226-226q-49-49-77.5-114.5T120-480q0-69 25-131t70-112q12-14 29.5-14.5T275-725q11 11 10 27.5T273-668q-35 38-54 86t-19 102q0 116 82 198t198 82q117 0 198.5-82T760-480q0-54-18.5-102T688-668q-12-13-13-29.5t10-27.5q13-13 31-12.5t30 14.5q45 50 69.5 112T840-480q0 74-28.5 139.5t-77 114.5q-48.5 49-114 77.5T480-120Z";
            case 38:
                return "M480-80q-33 0-56.5-23.5T400-160q0-21 11-39t29-29v-92H320q-33 0-56.5-23.5T240-400v-92q-18-9-29-27t-11-41q0-33 23.5-56.5T280-640q33 0 56.5 23.5T360-560q0 23-11 40t-29 28v92h120v-320h-40q-12 0-18-11t2-21l80-107q6-8 16-8t16 8l80 107q8 10 2 21t-18 11h-40v320h120v-80h-20q-8 0-14-6t-6-14v-120q0-8 6-14t14-6h120q8 0 14 6t6 14v120q0 8-6 14t-14 6h-20v80q0 33-23.5 56.5T640-320H520v92q19 10 29.5 28t10.5 40q0 33-23.5 56.5T480-80Z";
            case 39:
                return "M160-200v-360q0-19 8.5-36t23.5-28l240-180q21-16 48-16t48 16l240 180q15 11 23.5 28t8.5 36v360q0 33-23.5 56.5T720-120H600q-17 0-28.5-11.5T560-160v-200q0-17-11.5-28.5T520-400h-80q-17 0-28.5 11.5T400-360v200q0 17-11.5 28.5T360-120H240q-33 0-56.5-23.5T160-200Z";
            case 40:
                return "M480-800a330 330 0 1 1 0 660a330 330 0 1 1 0-660ZM375-500a48 48 0 1 0 0-96a48 48 0 1 0 0 96ZM585-500a48 48 0 1 0 0-96a48 48 0 1 0 0 96ZM480-250q60 0 107-32t68-86q4-11-2.5-20.5T633-398H327q-12 0-18.5 9.5T306-368q21 54 68 86t106 32ZM452-806q-14-46 8-82t62-42q20-3 26 13t-9 25q-22 9-30 30t-3 54Z";
            default:
                throw new BadStateException(0);
        }
    }

    /**
     * Builds a separate PathResult holding one oval inscribed in the square cx±r, cy±r, wound
     * counter-clockwise. The RectF on the PathResult is created only if missing and then
     * overwritten with the bounds. For example cx 10.5, cy 12.5, r 8.5 give bounds (2, 4, 19, 21).
     */
    public static final PathResult circlePath(float cx, float cy, float r) {
        PathResult builder = PathPool.newPath();
        float leftX = cx - r;
        float topY = cy - r;
        float rightX = cx + r;
        float bottomY = cy + r;
        if (builder.rect == null) {
            builder.rect = new RectF();
        }
        RectF rect = builder.rect;
        Intrinsics.b(rect);
        rect.set(leftX, topY, rightX, bottomY);
        Path path = builder.androidPath;
        RectF rect2 = builder.rect;
        Intrinsics.b(rect2);
        path.addOval(rect2, PathPool.toAndroidDirection(PathDirection.CounterClockwise));
        return builder;
    }

    /**
     * Builds a separate PathResult holding one rounded rectangle whose corner radius is half its
     * height, on both axes. Bars of equal height therefore get the same corners whatever their
     * width. For left 2, top 4, width 44, height 17, the bounds become (2, 4, 46, 21) with radius
     * 8.5.
     */
    public static final PathResult roundedRectPath(float left, float top, float width, float height) {
        PathResult pathResult = PathPool.newPath();
        float r = height / 2.0f;
        // Both corner radii packed into one long: x in the high bits, y in the low bits
        ComposeHelperKt.addRoundRect(pathResult, AerialPanel.toCornerRadii(left, top, left + width, top + height,
                (long) Float.floatToRawIntBits(r) << 32 | Float.floatToRawIntBits(r) & 0xffffffffL));
        return pathResult;
    }
}
