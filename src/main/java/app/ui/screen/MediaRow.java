/*
 * Renders one entry of a lazy list of ItemInfo values: it picks the item at the lazy index, works
 * out a localized label from the item's kind and id, and passes the result to AlbumItem. The
 * FocusRequester goes only to the entry that matches the selection list. A remembered
 * SetTitleAction that copies the label into the shared MutableState is handed to AlbumItem as its
 * action.
 */
package app.ui.screen;

import com.talrora.app.R;
import app.collections.CollectionUtils;
import androidx.compose.ui.focus.FocusRequester;
import app.functions.Action;
import app.functions.Function4;
import app.lazy.LazyItemScope;
import app.main.Composer;
import app.main.ComposerConstants;
import app.main.ComposerOutlines;
import app.main.MutableState;
import app.media.ItemInfo;
import app.media.ItemKind;
import app.media.WallpaperRepository;
import app.text.ViewTagHelper;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class MediaRow implements l3.g_2.ByInvoke {
    public final List items;
    public final List selection;
    public final FocusRequester colors;
    public final MutableState value;

    public MediaRow(List list, List list2, FocusRequester colors, MutableState mutableState) {
        this.items = list;
        this.selection = list2;
        this.colors = colors;
        this.value = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        LazyItemScope lazyItemScope = (LazyItemScope) obj;
        int index = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int changedFlags = ((Number) obj4).intValue();
        int i;
        // Bits 0x6 describe the scope and bits 0x30 the index. When the caller left them clear,
        // composer.changed fills in 4 or 32 for changed and 2 or 16 for unchanged.
        if ((changedFlags & 6) == 0) {
            i = (composer.changed(lazyItemScope) ? 4 : 2) | changedFlags;
        } else {
            i = changedFlags;
        }
        if ((changedFlags & 48) == 0) {
            i |= composer.changed(index) ? 32 : 16;
        }
        // The second argument is false only when bits 0x2, 0x10 and 0x80 are set and 0x1 is clear;
        // for example, an unchanged scope (2), an unchanged index (16) and an incoming 0x80 give
        // 146.
        if (composer.shouldExecute(i & 1, (i & 147) != 146)) {
            // index comes from the lazy list and must be below items.size(), or List.get throws.
            ItemInfo itemInfo = (ItemInfo) this.items.get(index);
            composer.startReplaceGroup(-1302597538);
            ItemKind itemType = itemInfo.kind;
            String str = itemInfo.id;
            ItemKind live = ItemKind.Live;
            FocusRequester highlight = null;
            String localizedLabel;
            // Order matters here: kind Live wins over the "videos:mine" id, and the "daily:latest"
            // and "photos:rotate" ids win over the Photo, Auto and Daily kinds. So a Daily item
            // with id "daily:latest" gets daily_latest rather than its own name.
            if (itemType == live) {
                localizedLabel = ComposerOutlines.stringInGroup(composer, -605320195, R.string.recent_live, composer, false);
            } else if (Intrinsics.areEqual(str, "videos:mine")) {
                localizedLabel = ComposerOutlines.stringInGroup(composer, -605318044, R.string.recent_mine, composer, false);
            } else if (itemType == ItemKind.Video) {
                localizedLabel = ComposerOutlines.stringInGroup(composer, -605315549, R.string.media_videos, composer, false);
            } else if (itemType == ItemKind.Catalog) {
                composer.startReplaceGroup(-605312930);
                localizedLabel = ViewTagHelper.getString(WallpaperRepository.hasCatalogVideo(str) ? R.string.catalog_motion : R.string.preview_catalog_photo, composer);
                composer.end(false);
            } else if (itemType == ItemKind.Source) {
                localizedLabel = ComposerOutlines.stringInGroup(composer, -605307612, R.string.source_hdmi, composer, false);
            } else if (Intrinsics.areEqual(str, "daily:latest")) {
                localizedLabel = ComposerOutlines.stringInGroup(composer, -605305053, R.string.daily_latest, composer, false);
            } else if (Intrinsics.areEqual(str, "photos:rotate")) {
                localizedLabel = ComposerOutlines.stringInGroup(composer, -605302485, R.string.photo_rotate, composer, false);
            } else if (itemType == ItemKind.Photo) {
                localizedLabel = ComposerOutlines.stringInGroup(composer, -605299773, 2131493198, composer, false);
            } else if (itemType == ItemKind.Auto) {
                localizedLabel = ComposerOutlines.stringInGroup(composer, -605297342, 2131493189, composer, false);
            } else if (itemType == ItemKind.Daily) {
                composer.startReplaceGroup(-605294844);
                composer.end(false);
                localizedLabel = itemInfo.name;
            } else {
                // Any kind not matched above ends with a null label, which still reaches
                // SetTitleAction.
                composer.startReplaceGroup(-1584251232);
                composer.end(false);
                localizedLabel = null;
            }
            // Only the entry matching the selection gets the colors
            if (itemInfo == CollectionUtils.elementOf(this.selection)) {
                highlight = this.colors;
            }
            boolean labelChanged = composer.changed(localizedLabel);
            Object objRememberedValue = composer.rememberedValue();
            // A new SetTitleAction is remembered only on first use or when the label differs from
            // the one in the last composition.
            if (labelChanged || objRememberedValue == ComposerConstants.empty) {
                objRememberedValue = new SetTitleAction(localizedLabel, this.value);
                composer.updateRememberedValue(objRememberedValue);
            }
            ScreenComposablesKt.AlbumItem(itemInfo, highlight, (Action) objRememberedValue, composer, 0);
            composer.end(false);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
