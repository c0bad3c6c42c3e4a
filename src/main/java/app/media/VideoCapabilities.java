/*
 * Works out which VideoQuality tiers the device can play and limits the aerialQuality setting to
 * them. getSupportedTiers probes once and caches the set: Hd always, and Uhd when an HEVC decoder
 * handles 3840x2160 at 30 fps. It adds DolbyVision only when Uhd holds and a suitable Dolby Vision
 * decoder and display support are both found. clampTier maps a choice onto that set, and
 * getMaxVideoTier applies it to the setting but never returns DolbyVision. isDolbyVisionBlocked
 * tells whether DolbyVision is not both chosen and available.
 */
package app.media;

import android.content.Context;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Build;
import android.view.Display;
import android.view.WindowManager;
import app.aerial.settings.AerialSettings;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public abstract class VideoCapabilities {
    /**
     * Null until the first probe finishes; volatile so other threads see the finished set. Two
     * threads probing at once may both run the codec scan, and the later write wins.
     */
    public static volatile LinkedHashSet cachedTiers;

    public static VideoQuality getMaxVideoTier(Context context) {
        m3.i_2.e(context, "context");
        // clampTier never returns Auto, so the clamped value is Hd, Uhd or DolbyVision, and the
        // result is Hd or Uhd.
        VideoQuality clamped = clampTier(context, (VideoQuality) AerialSettings.aerialQuality.getValue());
        return clamped == VideoQuality.DolbyVision ? VideoQuality.Uhd : clamped;
    }

    public static boolean isDolbyVisionBlocked(Context context) {
        m3.i_2.e(context, "context");
        // True when the setting is not DolbyVision, or when it is but the probe did not find
        // DolbyVision. Calling this runs the probe if nothing is cached yet.
        return ((VideoQuality) AerialSettings.aerialQuality.getValue()) != VideoQuality.DolbyVision || !getSupportedTiers(context).contains(VideoQuality.DolbyVision);
    }

    public static VideoQuality clampTier(Context context, VideoQuality videoQuality) {
        m3.i_2.e(context, "context");
        m3.i_2.e(videoQuality, "chosen");
        Set supportedTiers = getSupportedTiers(context);
        VideoQuality auto = VideoQuality.Auto;
        // A supported non-Auto choice is returned unchanged. Example: Auto on a device with {Hd,
        // Uhd} skips DolbyVision as unsupported and picks Uhd; with only {Hd}, no candidate
        // matches and Hd is returned.
        if (videoQuality == auto || !supportedTiers.contains(videoQuality)) {
            // First supported of DolbyVision, Uhd that comes before the chosen tier; Hd otherwise
            Iterator it = X2.n_2.J(new VideoQuality[]{VideoQuality.DolbyVision, VideoQuality.Uhd}).iterator();
            Object obj;
            while (true) {
                if (it.hasNext()) {
                    obj = it.next();
                    VideoQuality candidate = (VideoQuality) obj;
                    // For an unsupported explicit choice, only candidates with a lower ordinal
                    // qualify, so the result never sits above the chosen tier in enum order.
                    if (supportedTiers.contains(candidate) && (videoQuality == auto || candidate.ordinal() < videoQuality.ordinal())) {
                        break;
                    }
                } else {
                    obj = null;
                    break;
                }
            }
            VideoQuality best = (VideoQuality) obj;
            return best == null ? VideoQuality.Hd : best;
        }
        return videoQuality;
    }

    public static Set getSupportedTiers(Context context) {
        m3.i_2.e(context, "context");
        LinkedHashSet linkedHashSet = cachedTiers;
        if (linkedHashSet != null) {
            return linkedHashSet;
        }
        // Hd is added unconditionally, so the set is never empty. Below API 24 it stays {Hd} and
        // is still cached.
        boolean uhdSupported = false;
        LinkedHashSet tiers = new LinkedHashSet(X2.y_2.K(1));
        tiers.add(VideoQuality.Hd);
        if (Build.VERSION.SDK_INT >= 24) {
            Object decoderResult;
            try {
                // If listing the codecs throws, the captured kotlin.Result.Failure is replaced by
                // X2.v_2.h, so the probe goes on instead of failing.
                MediaCodecList mediaCodecList = new MediaCodecList(0);
                MediaCodecInfo[] codecInfos = mediaCodecList.getCodecInfos();
                m3.i_2.d(codecInfos, "getCodecInfos(...)");
                ArrayList arrayList = new ArrayList();
                for (MediaCodecInfo mediaCodecInfo : codecInfos) {
                    // Only decoders are kept, since playback depends on decoding.
                    if (!mediaCodecInfo.isEncoder()) {
                        arrayList.add(mediaCodecInfo);
                    }
                }
                decoderResult = arrayList;
            } catch (Throwable th) {
                decoderResult = S0.b_2.m(th);
            }
            List emptyList = X2.v_2.h;
            if (decoderResult instanceof kotlin.Result.Failure) {
                decoderResult = emptyList;
            }
            List decoders = (List) decoderResult;

            // 4K at 30 fps on any HEVC decoder
            ArrayList hevcCapabilities = findCodecCapabilities("video/hevc", decoders);
            if (!hevcCapabilities.isEmpty()) {
                Iterator it = hevcCapabilities.iterator();
                while (it.hasNext()) {
                    Object obj;
                    try {
                        // A capability whose query throws counts as not supporting the size, and
                        // the loop moves to the next one. The first true ends the search.
                        obj = Boolean.valueOf(((MediaCodecInfo.CodecCapabilities) it.next()).getVideoCapabilities().areSizeAndRateSupported(3840, 2160, 30.0d));
                    } catch (Throwable th2) {
                        obj = S0.b_2.m(th2);
                    }
                    if (obj instanceof kotlin.Result.Failure) {
                        obj = null;
                    }
                    Boolean bool = (Boolean) obj;
                    if (bool != null && bool.booleanValue()) {
                        uhdSupported = true;
                        break;
                    }
                }
            }
            if (uhdSupported) {
                tiers.add(VideoQuality.Uhd);
            }

            // A Dolby Vision decoder with profile 32 at level 64 or above
            boolean dolbyVisionDecoder = false;
            ArrayList dolbyVisionCapabilities = findCodecCapabilities("video/dolby-vision", decoders);
            if (!dolbyVisionCapabilities.isEmpty()) {
                Iterator it2 = dolbyVisionCapabilities.iterator();
                // The label lets the first matching profile level end both the capability loop and
                // the inner profile loop.
                search:
                while (it2.hasNext()) {
                    MediaCodecInfo.CodecProfileLevel[] profileLevels = ((MediaCodecInfo.CodecCapabilities) it2.next()).profileLevels;
                    m3.i_2.d(profileLevels, "profileLevels");
                    for (MediaCodecInfo.CodecProfileLevel codecProfileLevel : profileLevels) {
                        if (codecProfileLevel.profile == 32 && codecProfileLevel.level >= 64) {
                            dolbyVisionDecoder = true;
                            break search;
                        }
                    }
                }
            }

            // The default display reports HDR type 1
            boolean dolbyVisionOutputSupported = false;
            try {
                // Any step here can yield null. A missing WindowManager, display or HDR capability
                // object leaves output unsupported without throwing.
                WindowManager windowManager = (WindowManager) H0.a_2.s(context, WindowManager.class);
                if (windowManager != null) {
                    Display display = windowManager.getDefaultDisplay();
                    if (display != null) {
                        Display.HdrCapabilities hdrCapabilities = display.getHdrCapabilities();
                        if (hdrCapabilities != null) {
                            int[] hdrTypes = hdrCapabilities.getSupportedHdrTypes();
                            if (hdrTypes != null) {
                                for (int hdrType : hdrTypes) {
                                    if (hdrType == 1) {
                                        dolbyVisionOutputSupported = true;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (Throwable th3) {
                // a failed query counts as unsupported
                dolbyVisionOutputSupported = false;
            }
            // All three checks must pass. A Dolby Vision decoder without 4K HEVC support, or on a
            // display lacking the HDR type, still gives no DolbyVision tier.
            if (uhdSupported && dolbyVisionDecoder && dolbyVisionOutputSupported) {
                tiers.add(VideoQuality.DolbyVision);
            }
        }
        // Cached for the rest of the process, so later changes such as a different default display
        // are not seen.
        cachedTiers = tiers;
        return tiers;
    }

    /**
     * Returns at most one capability object per codec, in list order. For each codec it finds the
     * first supported type that u3.l_2.W matches against mimeType, then asks for capabilities
     * under mimeType itself. Codecs with no match, or whose lookup throws, add nothing.
     */
    public static final ArrayList findCodecCapabilities(String mimeType, List list) {
        ArrayList arrayList = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            MediaCodecInfo mediaCodecInfo = (MediaCodecInfo) it.next();
            String[] supportedTypes = mediaCodecInfo.getSupportedTypes();
            m3.i_2.d(supportedTypes, "getSupportedTypes(...)");
            int length = supportedTypes.length;
            int i = 0;
            Object obj;
            while (true) {
                if (i >= length) {
                    obj = null;
                    break;
                }
                if (!u3.l_2.W(supportedTypes[i], mimeType)) {
                    i++;
                } else {
                    try {
                        obj = mediaCodecInfo.getCapabilitiesForType(mimeType);
                    } catch (Throwable th) {
                        obj = S0.b_2.m(th);
                    }
                    if (obj instanceof kotlin.Result.Failure) {
                        obj = null;
                    }
                    obj = (MediaCodecInfo.CodecCapabilities) obj;
                    break;
                }
            }
            if (obj != null) {
                arrayList.add(obj);
            }
        }
        return arrayList;
    }
}
