/*
 * Builds one context-menu panel as a column of glyph buttons, choosing both the title and the rows
 * from the Screen held in screen. Ordinal 0 is the main action list, which branches on whether a
 * folder is set, whether the package name is a push key or a quick-launch key, and whether the
 * entry has a display source. Ordinals 1 to 4 are sub-lists of folder targets, folder names, input
 * device kinds and install methods. Every row's click handler wraps one of the constructor's
 * callbacks together with the entry, folder, slot or choice it acts on. Each derived value and
 * handler follows one pattern: it is built when its key checks flag a change or the value read
 * back equals the empty marker, and otherwise the object read back is used.
 */
package app.wallpaper2;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.aerial.settings.AerialSettings;
import app.aerial2.AerialPanel;
import app.diagnostics.DisplayEntry;
import app.icons.IconColors;
import app.icons.IconGlyph;
import app.icons.IconStyles;
import app.installer.ApkInstaller;
import app.installer.AppEntry;
import app.installer.InputLabels;
import app.installer.FolderEntry;
import app.installer.IconStore;
import app.installer.DownloadPhase;
import app.installer.InstallMethod;
import app.installer.InputLabels.Kind;
import app.installer.InputLabels.Info;
import app.installer.PushInstaller;
import app.installer.QuickLaunch;
import app.installer.QuickSlot;
import app.main.ActionRunner;
import app.main.LaunchCallback;
import app.remote.RemoteServer;
import app.task.GlassUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Content of the context menu of an entry; the shown actions depend on the current {@link Screen}.
 */
public final class DeviceSettingsPanel implements l3.f_2.ByInvoke {
    /**
     * The entry the menu is for. On the main screen its label is the title and its package name
     * picks the push, quick-launch or regular menu; it is also part of the key of most click
     * handlers.
     */
    public final AppEntry entry;
    /**
     * When non-null, the main screen shows folder rows instead of entry rows, and its id decides
     * between the reduced Move and Hide pair and the full folder menu. The folder-name list reads
     * its current name.
     */
    public final FolderEntry folder;
    /**
     * Used by the Move row in three places: the special-folder pair, the ordinary folder menu and,
     * when showFolderButton is false, the regular entry menu. Each of them passes the entry.
     */
    public final Function1 onMove;
    /**
     * Attached to at most one row per list: the first row of the main and move lists, the row at
     * the preselected index in the install list, and index 0 in the device and name lists. All
     * other rows get null.
     */
    public final androidx.compose.ui.focus.FocusRequester focusRequester;
    /**
     * Receives the entry from the Hide row of the special-folder pair and from the Hide row of
     * entries without a display source.
     */
    public final Function1 onHide;
    /**
     * Its value is cast to Screen, and the ordinal, 0 to 4, picks the title and the rows. It is
     * also handed to every StateAction and is the only key of those handlers.
     */
    public final A.l0_2 screen;
    /**
     * Receives the folder, not the entry, from the Open row of the ordinary folder menu.
     */
    public final Function1 onOpenFolder;
    /**
     * Receives the entry from the first row of the push-key menu.
     */
    public final Function1 onDownload;
    /**
     * Called in two shapes: the push-key menu passes the target package string, the regular menu
     * passes the entry.
     */
    public final Function1 onInfo;
    /**
     * Both slot callbacks receive the slot index, not the entry; the Clear row that uses
     * onClearSlot is shown only when the slot at that index exists and is not empty.
     */
    public final Function1 onEditSlot;
    public final Function1 onClearSlot;
    /**
     * In the regular entry menu, true puts the folder button in first place and false puts the
     * Move row there.
     */
    public final boolean showFolderButton;
    /**
     * Receives the entry when showFolderButton puts the folder button first.
     */
    public final Function1 onFolderClick;
    /**
     * Offered only when IconStore.canChangeIcon accepts the entry's package name.
     */
    public final Function1 onPhoto;
    /**
     * Used instead of onHide for entries that have a display source.
     */
    public final Function1 onHideInput;
    /**
     * Backs the boot row shown for every regular entry, whether or not the entry is already the
     * boot target.
     */
    public final Function1 onPower;
    /**
     * Offered only when entry.isRemovable() is true.
     */
    public final Function1 onUninstall;
    /**
     * Used by the create row with the entry alone and by each target row with the entry and that
     * target folder.
     */
    public final Function2 onMoveToFolder;
    /**
     * Folder targets for the move list; any item whose id equals the id of selectedItem is left
     * out.
     */
    public final ArrayList items;
    public final FolderEntry selectedItem;
    /**
     * Receives the display and the chosen Kind; the option labeled with the display's own name
     * passes a null Kind.
     */
    public final Function2 onPickOption;
    /**
     * Receives the folder and the chosen name string.
     */
    public final Function2 onPickName;
    /**
     * Receives the chosen install method through InstallMethodAction, which also holds the pending
     * method and the entry.
     */
    public final Function2 onPickInstallMethod;

    /**
     * Stores every argument as given and checks none of them; all fields are final, so a different
     * callback or entry needs a new panel.
     */
    public DeviceSettingsPanel(AppEntry entry, FolderEntry folder, Function1 onMove, androidx.compose.ui.focus.FocusRequester focusRequester,
            Function1 onHide, A.l0_2 screen, Function1 onOpenFolder, Function1 onDownload, Function1 onInfo,
            Function1 onEditSlot, Function1 onClearSlot, boolean showFolderButton, Function1 onFolderClick,
            Function1 onPhoto, Function1 onHideInput, Function1 onPower, Function1 onUninstall,
            Function2 onMoveToFolder, ArrayList items, FolderEntry selectedItem, Function2 onPickOption,
            Function2 onPickName, Function2 onPickInstallMethod) {
        this.entry = entry;
        this.folder = folder;
        this.onMove = onMove;
        this.focusRequester = focusRequester;
        this.onHide = onHide;
        this.screen = screen;
        this.onOpenFolder = onOpenFolder;
        this.onDownload = onDownload;
        this.onInfo = onInfo;
        this.onEditSlot = onEditSlot;
        this.onClearSlot = onClearSlot;
        this.showFolderButton = showFolderButton;
        this.onFolderClick = onFolderClick;
        this.onPhoto = onPhoto;
        this.onHideInput = onHideInput;
        this.onPower = onPower;
        this.onUninstall = onUninstall;
        this.onMoveToFolder = onMoveToFolder;
        this.items = items;
        this.selectedItem = selectedItem;
        this.onPickOption = onPickOption;
        this.onPickName = onPickName;
        this.onPickInstallMethod = onPickInstallMethod;
    }

    /**
     * Takes a scope, the composer and an Integer. It sets up the outer column, writes the title,
     * emits one of five row sets and returns Unit.INSTANCE. A Screen ordinal outside 0 to 4 throws
     * NoWhenBranchMatchedException at the title switch, and the row switch has the same guard, so
     * a new Screen constant needs a branch in both.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        k.w_2 scope = (k.w_2) obj;
        A.v_2 composer = (A.v_2) obj2;
        Integer flags = (Integer) obj3;
        // Only the scope is null-checked; a null scope fails here, before any composer call.
        Intrinsics.checkNotNullParameter(scope, "$this$AnimatedVisibility");
        // menuWidth goes into the innermost call, withSwipeInput and then applyLiquidGlass with 20
        // wrap that result, and padding 8 is added around it at the next step.
        float menuWidth = AppMenus.menuWidth;
        M.j_2 modifier = M.j_2.a;
        M.m_2 glassModifier = GlassUtils.applyLiquidGlass(AerialPanel.withSwipeInput(androidx.compose.foundation.layout.d_2.i(modifier, menuWidth)), 20);
        // The same 8 is also the second padding value of the title row, so changing it moves both.
        float padding = 8;
        M.m_2 columnModifier = androidx.compose.foundation.layout.a_2.e(glassModifier, padding);
        r.b_2 arrangement = r.f_2.b;
        M.c_2 alignment = M.b_2.t;
        r.r_2 measurePolicy = r.p_2.a(arrangement, alignment, composer, 0);
        // Folds the 64-bit key into an int by XORing the high half onto the low half; >>> binds
        // tighter than ^. For keyHash 0x0000000100000002 the shift gives 1, the XOR gives
        // 0x0000000100000003, and the cast keeps 3.
        long keyHash = composer.T;
        int compositeKey = (int) (keyHash ^ keyHash >>> 32);
        A.B0_2 localMap = composer.l();
        M.m_2 materialized = a.a_2.L(composer, columnModifier);
        k0.f_2.d.getClass();
        k0.w_2 nodeFactory = k0.e_2.b;
        // This b0 is matched by the q just before the return; each list container below repeats
        // the pairing with its own b0 and q.
        composer.b0();
        if (composer.S_3) {
            composer.k(nodeFactory);
        } else {
            composer.l0();
        }
        A.b_2.x(composer, measurePolicy, k0.e_2.e);
        A.b_2.x(composer, localMap, k0.e_2.e());
        k0.d_2 setCompositeKey = k0.e_2.b();
        // A.k_2.F runs only when B() is true or the value read back differs from compositeKey.
        if (composer.B() || !Intrinsics.areEqual(composer.N(), compositeKey)) {
            A.k_2.F(compositeKey, composer, compositeKey, setCompositeKey);
        }
        A.b_2.x(composer, materialized, k0.e_2.d());
        // The screen value is read once here for the title and again for the rows; both reads are
        // cast to Screen.
        A.l0_2 screen = this.screen;
        int titleOrdinal = ((Screen) screen.getValue()).ordinal();
        AppEntry entry = this.entry;
        String title;
        // Ordinal 0 shows the entry's own label. Ordinals 1, 2 and 3 use the same string resources
        // as the move-to-folder, rename and input rows built further down, and ordinal 4 has a
        // resource of its own.
        if (titleOrdinal != 0) {
            if (titleOrdinal != 1) {
                if (titleOrdinal != 2) {
                    if (titleOrdinal != 3) {
                        if (titleOrdinal != 4) {
                            composer.Y(-1987633510);
                            composer.r();
                            throw new NoWhenBranchMatchedException();
                        }
                        composer.Y(-1987622430);
                        title = n.H_2.N(2131493046, composer);
                        composer.r();
                    } else {
                        composer.Y(-1987625315);
                        title = n.H_2.N(2131492998, composer);
                        composer.r();
                    }
                } else {
                    composer.Y(-1987627971);
                    title = n.H_2.N(2131492996, composer);
                    composer.r();
                }
            } else {
                composer.Y(-1987630503);
                title = n.H_2.N(2131493000, composer);
                composer.r();
            }
        } else {
            // Unlike the other branches, Y and r come before the title is set, since entry.label
            // needs no resource lookup.
            composer.Y(-1987632009);
            composer.r();
            title = entry.label;
        }
        androidx.compose.ui.text.TextStyle titleStyle = IconStyles.menuTitle;
        float horizontalPadding = 14;
        n.H_2.b(title, androidx.compose.foundation.layout.a_2.h(modifier, horizontalPadding, padding, horizontalPadding, 6), titleStyle, 2, false, 1, 0, composer, 1597824, 936);
        int menuOrdinal = ((Screen) screen.getValue()).ordinal();
        IconGlyph inputGlyph = IconGlyph.Input;
        IconGlyph gearGlyph = IconGlyph.Gear;
        IconGlyph downloadGlyph = IconGlyph.Download;
        IconGlyph pencilGlyph = IconGlyph.Pencil;
        IconGlyph checkGlyph = IconGlyph.Check;
        IconGlyph folderGlyph = IconGlyph.Folder;
        FolderEntry folder = this.folder;
        androidx.compose.ui.focus.FocusRequester focusRequester = this.focusRequester;
        // Every value read back with composer.N() is compared with this marker; a match takes the
        // same build path as a changed key.
        Object empty = A.o_2.a;
        // Rows for the current screen: 0 is the main action list in the final else, 1 the
        // move-to-folder targets, 2 the folder names, 3 the input device kinds and 4 the install
        // methods.
        if (menuOrdinal != 0) {
            if (menuOrdinal != 1) {
                if (menuOrdinal != 2) {
                    if (menuOrdinal != 3) {
                        if (menuOrdinal != 4) {
                            composer.Y(-1987599448);
                            composer.r();
                            throw new NoWhenBranchMatchedException();
                        }
                        // Install method selection
                        composer.Y(-1477464375);
                        A.s0_2 revision = PushInstaller.revision;
                        // updateCount keys both the method list and the default method. They are
                        // built only when countChanged or countChangedForDefault is true or the
                        // read-back value is the empty marker; otherwise the object read back is
                        // used as it is.
                        int updateCount = PushInstaller.updateCount.h();
                        // pendingEntry and pendingPhase set the status text of one row and the
                        // preselected index; either may be null.
                        InstallMethod pendingEntry = (InstallMethod) PushInstaller.pendingEntry.getValue();
                        DownloadPhase pendingPhase = (DownloadPhase) PushInstaller.pendingPhase.getValue();
                        Context context = (Context) composer.j(AndroidCompositionLocals_androidKt.b);
                        boolean countChanged = composer.d(updateCount);
                        Object rememberedMethods = composer.N();
                        if (countChanged || rememberedMethods == empty) {
                            ApkInstaller installer = ApkInstaller.instance;
                            Intrinsics.checkNotNullParameter(context, "ctx");
                            // Package queries use the application context; checkNotNull throws if
                            // getApplicationContext returns null.
                            Context applicationContext = context.getApplicationContext();
                            Intrinsics.checkNotNull(applicationContext);
                            Set available = ApkInstaller.getAvailableMethods(applicationContext);
                            // The order of the add calls below is the row order on screen, Auto
                            // first and Manual last. Capacity 9 matches the nine add sites.
                            ArrayList candidates = new ArrayList<>(9);
                            ApkInstaller.addIfAvailable(available, candidates, InstallMethod.Auto);
                            Object multiScreenInstalled;
                            // One specific package gates MultiScreen. getPackageInfo throws
                            // PackageManager.NameNotFoundException when the package is missing;
                            // the catch takes any Throwable, and the next if counts a
                            // Result.Failure as false.
                            try {
                                applicationContext.getPackageManager()
                                        .getPackageInfo("com.tcl.MultiScreenInteraction_TV", 0);
                                multiScreenInstalled = Boolean.TRUE;
                            } catch (Throwable e1) {
                                multiScreenInstalled = S0.b_2.m(e1);
                            }
                            Boolean notInstalled = Boolean.FALSE;
                            if ((Boolean) (multiScreenInstalled instanceof Result.Failure ? notInstalled : multiScreenInstalled)) {
                                ApkInstaller.addIfAvailable(available, candidates, InstallMethod.MultiScreen);
                            }
                            ApkInstaller.addIfAvailable(available, candidates, InstallMethod.System);
                            ApkInstaller.addIfAvailable(available, candidates, InstallMethod.Pm);
                            // Root is offered only when RemoteServer.hasRoot() is true at the
                            // moment this block runs.
                            if (RemoteServer.hasRoot()) {
                                ApkInstaller.addIfAvailable(available, candidates, InstallMethod.Root);
                            }
                            ApkInstaller.addIfAvailable(available, candidates, InstallMethod.Session);
                            // The next two methods are each gated on one package being installed,
                            // checked through ApkInstaller.isPackageInstalled rather than through
                            // the try and catch used above.
                            if (ApkInstaller.isPackageInstalled(applicationContext, "com.dangbeimarket")) {
                                ApkInstaller.addIfAvailable(available, candidates, InstallMethod.Dangbei);
                            }
                            if (ApkInstaller.isPackageInstalled(applicationContext, "com.tcl.ui_mediaCenter")) {
                                ApkInstaller.addIfAvailable(available, candidates, InstallMethod.Media);
                            }
                            // Manual is appended directly rather than through addIfAvailable, so
                            // it is in the list whatever getAvailableMethods returns.
                            candidates.add(InstallMethod.Manual);
                            // The LinkedHashSet drops repeated methods and keeps each one at its
                            // first position; the result is then used as a List.
                            rememberedMethods = X2.o_2.E0(new LinkedHashSet<>(candidates));
                            composer.i0(rememberedMethods);
                        }
                        List methods = (List) rememberedMethods;
                        boolean countChangedForDefault = composer.d(updateCount);
                        Object rememberedDefault = composer.N();
                        if (countChangedForDefault || rememberedDefault == empty) {
                            ApkInstaller installer = ApkInstaller.instance;
                            // getDefaultMethod gets the context read from the composer, not the
                            // application context used for the list. A null result is mapped to -1
                            // in the index key below.
                            rememberedDefault = ApkInstaller.getDefaultMethod(context);
                            composer.i0(rememberedDefault);
                        }
                        InstallMethod defaultMethod = (InstallMethod) rememberedDefault;
                        // The three status labels are read once per call and shared by every row.
                        String defaultLabel = n.H_2.N(2131492978, composer);
                        String runningLabel = n.H_2.N(2131492984, composer);
                        String waitingLabel = n.H_2.N(2131492976, composer);
                        // The preselected index is keyed on the list object and on the ordinals of
                        // the default and pending methods, with -1 standing for null, so a change
                        // to any of the three rebuilds it.
                        boolean selectionChanged = composer.f(methods) | composer.d(defaultMethod == null ? -1 : defaultMethod.ordinal())
                                | composer.d(pendingEntry == null ? -1 : pendingEntry.ordinal());
                        Object rememberedIndex = composer.N();
                        if (selectionChanged || rememberedIndex == empty) {
                            int selected;
                            // A pending method takes precedence over the default. If one is set
                            // but missing from the list, the index is 0 even when the default is
                            // listed. With methods [Auto, System, Pm, Session, Manual] and no
                            // pending method, default Pm gives 2 and an unlisted default Root
                            // gives 0. Pending Root with default Pm also gives 0.
                            if (pendingEntry != null) {
                                int indexOf = methods.indexOf(pendingEntry);
                                Integer found = indexOf;
                                if (indexOf < 0) {
                                    found = null;
                                }
                                if (found != null) {
                                    selected = found;
                                } else {
                                    selected = 0;
                                }
                            } else {
                                Intrinsics.checkNotNullParameter(methods, "<this>");
                                // defaultMethod may be null here; indexOf then returns -1 unless
                                // the list holds a null, and -1 falls to 0.
                                int indexOf = methods.indexOf(defaultMethod);
                                Integer found = indexOf;
                                if (indexOf < 0) {
                                    found = null;
                                }
                                if (found != null) {
                                    selected = found;
                                } else {
                                    selected = 0;
                                }
                            }
                            rememberedIndex = selected;
                            composer.i0(rememberedIndex);
                        }
                        // The loop compares each row's position with this index to decide which
                        // row gets the focus requester.
                        int selectedIndex = ((Number) rememberedIndex).intValue();
                        M.m_2 listModifier = n.u_2.L(androidx.compose.foundation.layout.d_2.e(modifier, 300), n.u_2.G(composer));
                        r.r_2 listPolicy = r.p_2.a(arrangement, alignment, composer, 0);
                        int listKey = A.k_2.u(A.b_2.o(composer));
                        A.B0_2 listLocals = composer.y();
                        M.m_2 listMaterialized = a.a_2.L(composer, listModifier);
                        k0.w_2 listFactory = k0.e_2.a();
                        // The list container opens with the same sequence as the outer panel: this
                        // check, b0, k or l0, then policy, locals, key and modifier. If A.k_2.K
                        // rejects composer.x(), the branch ends by throwing.
                        if (!A.k_2.K(composer.x())) {
                            A.b_2.q();
                            throw null;
                        }
                        composer.b0();
                        if (composer.B()) {
                            composer.k(listFactory);
                        } else {
                            composer.l0();
                        }
                        A.b_2.x(composer, listPolicy, k0.e_2.c());
                        A.b_2.x(composer, listLocals, k0.e_2.e());
                        k0.d_2 setListKey = k0.e_2.b();
                        if (composer.B() || !Intrinsics.areEqual(composer.N(), listKey)) {
                            A.k_2.F(listKey, composer, listKey, setListKey);
                        }
                        A.b_2.x(composer, listMaterialized, k0.e_2.d());
                        composer.Y(1752136633);
                        Iterator iterator = methods.iterator();
                        // index counts rows from 0. The negative check can only trip after int
                        // overflow, and that branch ends by throwing.
                        int index = 0;
                        while (iterator.hasNext()) {
                            Object next = iterator.next();
                            int nextIndex = index + 1;
                            if (index < 0) {
                                S.f_2.b0();
                                throw null;
                            }
                            InstallMethod method = (InstallMethod) next;
                            ApkInstaller installer = ApkInstaller.instance;
                            String methodLabel = n.H_2.N(ApkInstaller.getMethodLabel(method), composer);
                            W2.h_2 status;
                            // Status order: the pending method shows runningLabel while
                            // Downloading and waitingLabel while Installing, both in the accent
                            // color. Only after that does the default show defaultLabel in green.
                            // A pending method that is also the default shows the progress text,
                            // and a pending method in any other phase falls through to the default
                            // test. All other rows get null text and color.
                            if (pendingEntry == method && pendingPhase == DownloadPhase.Downloading) {
                                status = S.f_2.c0(runningLabel, T.u_2.a(IconColors.accent));
                            } else if (pendingEntry == method && pendingPhase == DownloadPhase.Installing) {
                                status = S.f_2.c0(waitingLabel, T.u_2.a(IconColors.accent));
                            } else if (method == defaultMethod) {
                                status = S.f_2.c0(defaultLabel, T.u_2.a(IconColors.green));
                            } else {
                                status = S.f_2.c0(null, null);
                            }
                            // The pair is read back by field, h as the text and i as the color;
                            // both may be null.
                            String statusText = (String) status.h;
                            T.u_2 statusColor = (T.u_2) status.i;
                            int methodOrdinal = method.ordinal();
                            IconGlyph glyph = IconGlyph.Bag;
                            // Glyphs are chosen by InstallMethod ordinal, not by name. Reordering
                            // InstallMethod changes the icons. Ordinals 3 and 6 keep the Bag glyph,
                            // and any ordinal above 8 throws, so a new method needs a case here.
                            switch (methodOrdinal) {
                                case 0:
                                    glyph = checkGlyph;
                                    break;
                                case 1:
                                    glyph = gearGlyph;
                                    break;
                                case 2:
                                    glyph = IconGlyph.Shield;
                                    break;
                                case 3:
                                case 6:
                                    break;
                                case 4:
                                    glyph = IconGlyph.Cast;
                                    break;
                                case 5:
                                    glyph = downloadGlyph;
                                    break;
                                case 7:
                                case 8:
                                    glyph = folderGlyph;
                                    break;
                                default:
                                    throw new NoWhenBranchMatchedException();
                            }
                            androidx.compose.ui.focus.FocusRequester itemFocus;
                            // Only the row at selectedIndex gets the focus requester.
                            if (index == selectedIndex) {
                                itemFocus = focusRequester;
                            } else {
                                itemFocus = null;
                            }
                            // The pending ordinal, -1 when there is none, is part of every row's
                            // key. A change of pending method therefore rebuilds the handler of
                            // each row, not only the pending one.
                            int pendingOrdinal;
                            if (pendingEntry == null) {
                                pendingOrdinal = -1;
                            } else {
                                pendingOrdinal = pendingEntry.ordinal();
                            }
                            boolean pendingChanged = composer.d(pendingOrdinal);
                            Function2 onPickInstallMethod = this.onPickInstallMethod;
                            boolean actionChanged = pendingChanged | composer.f(onPickInstallMethod) | composer.h(entry) | composer.d(method.ordinal());
                            Object onClick = composer.N();
                            if (actionChanged || onClick == empty) {
                                // InstallMethodAction captures the pending method as it was at
                                // build time, plus the callback, the entry and this row's method.
                                // The key above includes all four, so a capture whose inputs have
                                // changed is not used.
                                onClick = new InstallMethodAction(pendingEntry, onPickInstallMethod, entry, method);
                                composer.i0(onClick);
                            }
                            // The status text and color go into the trailing slots; a row with no
                            // status passes null for both.
                            AppMenus.glyphButton(glyph, methodLabel, (Function0) onClick, null, itemFocus, false, statusText, statusColor, false, composer, 0, 296);
                            index = nextIndex;
                        }
                        composer.r();
                        // r, q, r closes in reverse what the branch opened: the loop group, the
                        // list container started with b0, and the branch group.
                        composer.q();
                        composer.r();
                    } else {
                        // Device option selection for an input entry
                        composer.Y(-1479685432);
                        // The device list depends on the entry's display source. Without one,
                        // current is null and the label of the null option falls back to an empty
                        // string.
                        DisplayEntry display = entry.getSource();
                        Kind current;
                        if (display != null) {
                            A.v0_2 store = InputLabels.store;
                            // current is the Kind stored in InputLabels for this display id, or
                            // null when find returns no profile.
                            Info profile = InputLabels.find(display.id);
                            current = profile != null ? profile.getKind() : null;
                        } else {
                            current = null;
                        }
                        // options is leading followed by every Kind that differs from current.
                        // When current is null the filter keeps every Kind, since no Kind equals
                        // null.
                        ArrayList leading = X2.o_2.v0(S.f_2.M(current), S.f_2.J(null));
                        kotlin.enums.EnumEntries devices = Kind.getEntries();
                        ArrayList others = new ArrayList<>();
                        for (Object device : devices) {
                            if ((Kind) device != current) {
                                others.add(device);
                            }
                        }
                        ArrayList options = X2.o_2.v0(leading, others);
                        M.m_2 listModifier = n.u_2.L(androidx.compose.foundation.layout.d_2.e(modifier, 300), n.u_2.G(composer));
                        r.b_2 listArrangement = r.f_2.b;
                        int index = 0;
                        r.r_2 listPolicy = r.p_2.a(listArrangement, alignment, composer, 0);
                        int listKey = A.k_2.u(A.b_2.o(composer));
                        A.B0_2 listLocals = composer.y();
                        M.m_2 listMaterialized = a.a_2.L(composer, listModifier);
                        k0.f_2.d.getClass();
                        k0.w_2 listFactory = k0.e_2.a();
                        if (!A.k_2.K(composer.x())) {
                            A.b_2.q();
                            throw null;
                        }
                        composer.b0();
                        if (composer.B()) {
                            composer.k(listFactory);
                        } else {
                            composer.l0();
                        }
                        A.b_2.x(composer, listPolicy, k0.e_2.c());
                        A.b_2.x(composer, listLocals, k0.e_2.e());
                        k0.d_2 setListKey = k0.e_2.b();
                        if (composer.B() || !Intrinsics.areEqual(composer.N(), listKey)) {
                            A.k_2.F(listKey, composer, listKey, setListKey);
                        }
                        A.b_2.x(composer, listMaterialized, k0.e_2.d());
                        composer.Y(336082576);
                        int size = options.size();
                        int position = 0;
                        // Same container pattern as the install list; position walks options while
                        // index counts rows for the overflow check and the focus choice.
                        while (position < size) {
                            Object option = options.get(position);
                            position++;
                            int nextIndex = index + 1;
                            if (index < 0) {
                                S.f_2.b0();
                                throw null;
                            }
                            Kind device = (Kind) option;
                            // The check glyph marks the option equal to current. When current is
                            // null, that is the null option itself, so it shows the check and
                            // every Kind shows the input glyph.
                            IconGlyph glyph = device == current ? checkGlyph : inputGlyph;
                            String label;
                            // A null option has no label resource. Its label falls back to the
                            // display's own label, or an empty string when there is no display or
                            // no label, and it is the only option that gets the trailing text read
                            // below.
                            if (device == null) {
                                composer.Y(-1345052301);
                                composer.r();
                                label = null;
                            } else {
                                composer.Y(-1345052300);
                                label = n.H_2.N(device.getLabelRes(), composer);
                                composer.r();
                            }
                            if (label == null) {
                                if (display != null) {
                                    label = display.getLabel();
                                    if (label == null) {
                                        label = "";
                                    }
                                } else {
                                    label = "";
                                }
                            }
                            boolean displayChanged = composer.h(display);
                            Function2 onPickOption = this.onPickOption;
                            // Each handler is keyed on the display, the callback and the option's
                            // ordinal, with -1 for the null option, so every option keeps its own
                            // handler.
                            boolean optionChanged = displayChanged | composer.f(onPickOption) | composer.d(device == null ? -1 : device.ordinal());
                            Object onClick = composer.N();
                            if (optionChanged || onClick == empty) {
                                // LaunchCallback is also built for the folder-name and move rows,
                                // with other argument orders and other trailing ints.
                                onClick = new LaunchCallback(display, onPickOption, device, 6);
                                composer.i0(onClick);
                            }
                            Function0 action = (Function0) onClick;
                            // Focus goes to whatever sits at index 0 of options, not necessarily
                            // to the current Kind.
                            androidx.compose.ui.focus.FocusRequester itemFocus = index == 0 ? focusRequester : null;
                            String trailing;
                            if (device == null) {
                                composer.Y(2034830648);
                                trailing = n.H_2.N(2131492999, composer);
                                composer.r();
                            } else {
                                composer.Y(-1344712913);
                                composer.r();
                                trailing = null;
                            }
                            AppMenus.glyphButton(glyph, label, action, null, itemFocus, false, trailing, null, false, composer, 0, 424);
                            index = nextIndex;
                        }
                        composer.r();
                        composer.q();
                        composer.r();
                    }
                } else {
                    // Folder name selection; the current name comes first
                    int position = 0;
                    composer.Y(-1478323788);
                    // Suggestions come from a string array resource read through the context.
                    // options is the list from S.f_2.M(currentName) followed by the suggestions
                    // that differ from currentName. With suggestions [Games, Music, Video] and
                    // current name Music, the second part is [Games, Video].
                    String[] names = ((Context) composer.j(AndroidCompositionLocals_androidKt.b)).getResources()
                            .getStringArray(com.talrora.app.R.array.default_folder_names);
                    Intrinsics.checkNotNullExpressionValue(names, "getStringArray(...)");
                    Iterable suggestions = X2.n_2.a0(names);
                    String currentName;
                    if (folder != null) {
                        currentName = folder.getName();
                    } else {
                        currentName = null;
                    }
                    List first = S.f_2.M(currentName);
                    ArrayList others = new ArrayList<>();
                    for (Object suggestion : suggestions) {
                        // Intrinsics.areEqual compares with equals, so the match is exact and
                        // case-sensitive; a null currentName removes no suggestion.
                        if (!Intrinsics.areEqual((String) suggestion, currentName)) {
                            others.add(suggestion);
                        }
                    }
                    ArrayList options = X2.o_2.v0(first, others);
                    // This branch writes its rows straight into the outer column, without the b0
                    // to q container used by the install and device lists.
                    int size = options.size();
                    int index = 0;
                    while (position < size) {
                        Object option = options.get(position);
                        position++;
                        int nextIndex = index + 1;
                        if (index < 0) {
                            S.f_2.b0();
                            throw null;
                        }
                        String name = (String) option;
                        IconGlyph glyph;
                        // Only the row equal to the current name shows the check; every other name
                        // shows the pencil.
                        if (Intrinsics.areEqual(name, currentName)) {
                            glyph = checkGlyph;
                        } else {
                            glyph = pencilGlyph;
                        }
                        // Intrinsics.checkNotNull throws a NullPointerException for a null name,
                        // so options must hold no null by the time a row is built from it.
                        Intrinsics.checkNotNull(name);
                        boolean folderChanged = composer.h(folder);
                        Function2 onPickName = this.onPickName;
                        // Each name handler is keyed on the folder, the callback and the name
                        // string itself.
                        boolean nameChanged = folderChanged | composer.f(onPickName) | composer.f(name);
                        Object onClick = composer.N();
                        if (nameChanged || onClick == empty) {
                            onClick = new LaunchCallback(folder, onPickName, name, 7);
                            composer.i0(onClick);
                        }
                        AppMenus.glyphButton(glyph, name, (Function0) onClick, null, index == 0 ? focusRequester : null, false, null, null, false, composer, 0, 488);
                        index = nextIndex;
                    }
                    // With no container to close, the branch ends with a single r for its own
                    // group.
                    composer.r();
                }
            } else {
                // Move to a new or an existing folder
                composer.Y(-1480194669);
                // The create row is always first and holds the focus requester. Its ActionRunner
                // carries only the callback and the entry, while each target row's LaunchCallback
                // carries the entry and the target folder.
                String createLabel = n.H_2.N(2131492994, composer);
                Function2 onMoveToFolder = this.onMoveToFolder;
                boolean createChanged = composer.f(onMoveToFolder) | composer.h(entry);
                Object onCreateClick = composer.N();
                if (createChanged || onCreateClick == empty) {
                    onCreateClick = new ActionRunner(onMoveToFolder, 12, entry);
                    composer.i0(onCreateClick);
                }
                AppMenus.glyphButton(folderGlyph, createLabel, (Function0) onCreateClick, null, focusRequester, false, null, null, false, composer, 24582, 488);
                // Two passes: the first keeps each item whose id differs from the id of
                // selectedItem, the second builds one row per kept item in the original order.
                // Items with ids a, b and c, with selectedItem b, give the create row, then a,
                // then c.
                ArrayList targets = new ArrayList<>();
                ArrayList folders = this.items;
                int size = folders.size();
                int i = 0;
                while (i < size) {
                    Object item = folders.get(i);
                    i++;
                    String itemId = ((FolderEntry) item).getId();
                    FolderEntry selected = selectedItem;
                    // When selectedItem is null each id is compared with null, and
                    // Intrinsics.areEqual treats two nulls as equal, so only items with a null id
                    // drop out.
                    if (!Intrinsics.areEqual(itemId, selected != null ? selected.getId() : null)) {
                        targets.add(item);
                    }
                }
                int targetCount = targets.size();
                int j = 0;
                while (j < targetCount) {
                    Object item = targets.get(j);
                    j++;
                    FolderEntry target = (FolderEntry) item;
                    String targetLabel = target.getName();
                    boolean targetChanged = composer.f(onMoveToFolder) | composer.h(entry) | composer.h(target);
                    Object onTargetClick = composer.N();
                    if (targetChanged || onTargetClick == empty) {
                        onTargetClick = new LaunchCallback(onMoveToFolder, entry, target, 5);
                        composer.i0(onTargetClick);
                    }
                    // Target rows carry no focus requester; an empty or fully filtered list leaves
                    // only the create row.
                    AppMenus.glyphButton(folderGlyph, targetLabel, (Function0) onTargetClick, null, null, false, null, null, false, composer, 6, 504);
                }
                composer.r();
            }
        } else {
            composer.Y(-1987604109);
            IconGlyph hideGlyph = IconGlyph.EyeSlash;
            IconGlyph moveGlyph = IconGlyph.Move;
            Function1 onMove = this.onMove;
            Function1 onHide = this.onHide;
            // Labeled blocks choose the shape: break special goes to the full folder menu, break
            // menu leaves after the Move and Hide pair, and with a null folder the special block
            // ends and the else branch builds an entry menu.
            menu: {
                special: {
                    // A folder whose id is "push", is a quick-launch key, or is "personalize" gets
                    // only Move and Hide; any other id breaks to the full folder menu below.
                    if (folder != null) {
                        A.s0_2 revision = PushInstaller.revision;
                        String folderId = folder.getId();
                        Intrinsics.checkNotNullParameter(folderId, "id");
                        if (!folderId.equals("push")) {
                            HashMap quickItems = QuickLaunch.quickItems;
                            if (!QuickLaunch.isQuickKey(folder.getId())) {
                                String id = folder.getId();
                                Intrinsics.checkNotNullParameter(id, "id");
                                if (!id.equals("personalize")) {
                                    break special;
                                }
                            }
                        }
                        composer.Y(-1486015601);
                        String moveLabel = n.H_2.N(2131492993, composer);
                        // Move and Hide in this pair wrap the entry, not the folder, with trailing
                        // ints 8 and 11.
                        boolean moveChanged = composer.f(onMove) | composer.h(entry);
                        Object onMoveClick = composer.N();
                        if (moveChanged || onMoveClick == empty) {
                            onMoveClick = new EntryAction(onMove, entry, 8);
                            composer.i0(onMoveClick);
                        }
                        AppMenus.glyphButton(moveGlyph, moveLabel, (Function0) onMoveClick, null, focusRequester, false, null, null, false, composer, 24582, 488);
                        String hideLabel = n.H_2.N(2131492991, composer);
                        boolean hideChanged = composer.f(onHide) | composer.h(entry);
                        Object onHideClick = composer.N();
                        if (hideChanged || onHideClick == empty) {
                            onHideClick = new EntryAction(onHide, entry, 11);
                            composer.i0(onHideClick);
                        }
                        AppMenus.glyphButton(hideGlyph, hideLabel, (Function0) onHideClick, null, null, false, null, null, false, composer, 6, 504);
                        composer.r();
                        break menu;
                    }
                }
                // Any other folder gets Move, Rename and Open. Rename carries the › trailing text
                // and a StateAction on screen, and Open passes the folder to onOpenFolder.
                if (folder != null) {
                    composer.Y(-1485620847);
                    String moveLabel = n.H_2.N(2131492993, composer);
                    boolean moveChanged = composer.f(onMove) | composer.h(entry);
                    Object onMoveClick = composer.N();
                    if (moveChanged || onMoveClick == empty) {
                        onMoveClick = new EntryAction(onMove, entry, 12);
                        composer.i0(onMoveClick);
                    }
                    AppMenus.glyphButton(moveGlyph, moveLabel, (Function0) onMoveClick, null, focusRequester, false, null, null, false, composer, 24582, 488);
                    String renameLabel = n.H_2.N(2131492996, composer);
                    boolean screenChanged = composer.f(screen);
                    Object onRenameClick = composer.N();
                    if (screenChanged || onRenameClick == empty) {
                        onRenameClick = new StateAction(screen, 6);
                        composer.i0(onRenameClick);
                    }
                    AppMenus.glyphButton(pencilGlyph, renameLabel, (Function0) onRenameClick, null, null, false, "\u203a", null, false, composer, 1572870, 440);
                    String openLabel = n.H_2.N(2131493001, composer);
                    Function1 onOpenFolder = this.onOpenFolder;
                    boolean openChanged = composer.f(onOpenFolder) | composer.h(folder);
                    Object onOpenClick = composer.N();
                    if (openChanged || onOpenClick == empty) {
                        onOpenClick = new ActionRunner(onOpenFolder, 13, folder);
                        composer.i0(onOpenClick);
                    }
                    AppMenus.glyphButton(folderGlyph, openLabel, (Function0) onOpenClick, null, null, false, null, null, false, composer, 6, 504);
                    composer.r();
                } else {
                    A.s0_2 revision = PushInstaller.revision;
                    // With no folder, the entry's package name picks one of three menus, tested in
                    // this order: a push key, then a quick-launch key, then every other entry.
                    boolean installerEntry = PushInstaller.isPushKey(entry.getPackageName());
                    IconGlyph infoGlyph = IconGlyph.Info;
                    Function1 onInfo = this.onInfo;
                    if (installerEntry) {
                        composer.Y(-1485107022);
                        Context context = (Context) composer.j(AndroidCompositionLocals_androidKt.b);
                        // targetPackage is the package name converted by toPushKey; the cache
                        // check, the install check and the Info row all use it in place of the raw
                        // package name.
                        String targetPackage = PushInstaller.toPushKey(entry.getPackageName());
                        boolean downloaded = PushInstaller.isApkCached(context, targetPackage);
                        boolean installed = PushInstaller.isPackageInstalled(context, targetPackage);
                        String downloadLabel = n.H_2.N(2131493049, composer);
                        Function1 onDownload = this.onDownload;
                        boolean downloadChanged = composer.f(onDownload) | composer.h(entry);
                        Object onDownloadClick = composer.N();
                        if (downloadChanged || onDownloadClick == empty) {
                            onDownloadClick = new EntryAction(onDownload, entry, 13);
                            composer.i0(onDownloadClick);
                        }
                        AppMenus.glyphButton(downloadGlyph, downloadLabel, (Function0) onDownloadClick, null, focusRequester, false, null, null, false, composer, 24582, 488);
                        // The install-method row appears only for an APK that is cached but not
                        // installed, and Info only when installed. A cached, installed package
                        // shows Download and Info; a package that is neither shows Download alone.
                        if (downloaded && !installed) {
                            composer.Y(-1484481256);
                            String methodLabel = n.H_2.N(2131493043, composer);
                            boolean screenChanged = composer.f(screen);
                            Object onMethodClick = composer.N();
                            if (screenChanged || onMethodClick == empty) {
                                onMethodClick = new StateAction(screen, 7);
                                composer.i0(onMethodClick);
                            }
                            AppMenus.glyphButton(gearGlyph, methodLabel, (Function0) onMethodClick, null, null, false, "\u203a", null, false, composer, 1572870, 440);
                        } else {
                            // A branch with nothing to show still opens a group with the shared
                            // key -1498535664, so the r that follows has a matching Y on both
                            // paths; keep this pairing when adding or removing rows.
                            composer.Y(-1498535664);
                        }
                        composer.r();
                        if (installed) {
                            composer.Y(-1484192956);
                            String infoLabel = n.H_2.N(2131492992, composer);
                            // This Info handler is keyed on the targetPackage string and passes it
                            // on, while the regular Info row below passes the entry.
                            boolean infoChanged = composer.f(onInfo) | composer.f(targetPackage);
                            Object onInfoClick = composer.N();
                            if (infoChanged || onInfoClick == empty) {
                                onInfoClick = new ActionRunner(onInfo, 14, targetPackage);
                                composer.i0(onInfoClick);
                            }
                            AppMenus.glyphButton(infoGlyph, infoLabel, (Function0) onInfoClick, null, null, false, null, null, false, composer, 6, 504);
                        } else {
                            composer.Y(-1498535664);
                        }
                        composer.r();
                        composer.r();
                    } else {
                        HashMap quickItems = QuickLaunch.quickItems;
                        boolean quickLaunchEntry = QuickLaunch.isQuickKey(entry.getPackageName());
                        IconGlyph trashGlyph = IconGlyph.Trash;
                        if (quickLaunchEntry) {
                            composer.Y(-1483860915);
                            // The slot index comes from the entry's field, or else from parsing
                            // the package name. When both give null, this menu shows no rows, and
                            // no row takes the focus requester.
                            Integer slot = entry.quickSlotIndex;
                            if (slot == null) {
                                slot = QuickLaunch.parseQuickSlot(entry.getPackageName());
                            }
                            if (slot != null) {
                                composer.Y(-1483669521);
                                String editLabel = n.H_2.N(2131493053, composer);
                                Function1 onEditSlot = this.onEditSlot;
                                boolean editChanged = composer.f(onEditSlot) | composer.f(slot);
                                Object onEditClick = composer.N();
                                if (editChanged || onEditClick == empty) {
                                    onEditClick = new SlotAction(onEditSlot, slot, 1);
                                    composer.i0(onEditClick);
                                }
                                AppMenus.glyphButton(pencilGlyph, editLabel, (Function0) onEditClick, null, focusRequester, false, null, null, false, composer, 24582, 488);
                                // buildQuickSlots runs on every pass with the current context. The
                                // slot found at the index decides the Clear row: an absent slot or
                                // an empty one hides it.
                                ArrayList slots = QuickLaunch.buildQuickSlots((Context) composer.j(AndroidCompositionLocals_androidKt.b));
                                QuickSlot quickSlot = (QuickSlot) X2.o_2.o0(slot, slots);
                                if (quickSlot != null && !quickSlot.isEmptySlot()) {
                                    composer.Y(-1483261065);
                                    String clearLabel = n.H_2.N(2131493054, composer);
                                    Function1 onClearSlot = this.onClearSlot;
                                    boolean clearChanged = composer.f(onClearSlot) | composer.f(slot);
                                    Object onClearClick = composer.N();
                                    if (clearChanged || onClearClick == empty) {
                                        onClearClick = new SlotAction(onClearSlot, slot, 0);
                                        composer.i0(onClearClick);
                                    }
                                    // Clear passes true in the sixth argument, as Uninstall does
                                    // further down; all other rows pass false.
                                    AppMenus.glyphButton(trashGlyph, clearLabel, (Function0) onClearClick, null, null, true, null, null, false, composer, 196614, 472);
                                } else {
                                    composer.Y(-1498535664);
                                }
                                composer.r();
                            } else {
                                composer.Y(-1498535664);
                            }
                            composer.r();
                            composer.r();
                        } else {
                            composer.Y(-1482850284);
                            // The first row is either the folder button or Move, chosen by
                            // showFolderButton, and it holds the focus requester in both cases.
                            if (this.showFolderButton) {
                                composer.Y(-1482884043);
                                String folderLabel = n.H_2.N(2131492995, composer);
                                Function1 onFolderClick = this.onFolderClick;
                                boolean folderChanged = composer.f(onFolderClick) | composer.h(entry);
                                Object onFolderAction = composer.N();
                                if (folderChanged || onFolderAction == empty) {
                                    onFolderAction = new EntryAction(onFolderClick, entry, 1);
                                    composer.i0(onFolderAction);
                                }
                                AppMenus.glyphButton(folderGlyph, folderLabel, (Function0) onFolderAction, null, focusRequester, false, null, null, false, composer, 24582, 488);
                                composer.r();
                            } else {
                                composer.Y(-1482693145);
                                String moveLabel = n.H_2.N(2131492993, composer);
                                boolean moveChanged = composer.f(onMove) | composer.h(entry);
                                Object onMoveClick = composer.N();
                                if (moveChanged || onMoveClick == empty) {
                                    onMoveClick = new EntryAction(onMove, entry, 2);
                                    composer.i0(onMoveClick);
                                }
                                AppMenus.glyphButton(moveGlyph, moveLabel, (Function0) onMoveClick, null, focusRequester, false, null, null, false, composer, 24582, 488);
                                composer.r();
                            }
                            // Move-to-folder appears for every regular entry, with the › trailing
                            // text and a StateAction on screen.
                            String moveToFolderLabel = n.H_2.N(2131493000, composer);
                            boolean screenChanged = composer.f(screen);
                            Object onMoveToFolderClick = composer.N();
                            if (screenChanged || onMoveToFolderClick == empty) {
                                onMoveToFolderClick = new StateAction(screen, 4);
                                composer.i0(onMoveToFolderClick);
                            }
                            AppMenus.glyphButton(folderGlyph, moveToFolderLabel, (Function0) onMoveToFolderClick, null, null, false, "\u203a", null, false, composer, 1572870, 440);
                            DisplayEntry display = entry.getSource();
                            IconGlyph photoGlyph = IconGlyph.Photo;
                            Function1 onPhoto = this.onPhoto;
                            // Entries with a display source get Input with ›, Photo when allowed,
                            // and Hide input. Entries without one get Hide, Photo when allowed,
                            // and Info when getShortcut() is null. The two hide rows call
                            // different callbacks, onHideInput and onHide.
                            if (display != null) {
                                composer.Y(-1482318541);
                                String inputLabel = n.H_2.N(2131492998, composer);
                                boolean inputChanged = composer.f(screen);
                                Object onInputClick = composer.N();
                                if (inputChanged || onInputClick == empty) {
                                    onInputClick = new StateAction(screen, 5);
                                    composer.i0(onInputClick);
                                }
                                AppMenus.glyphButton(inputGlyph, inputLabel, (Function0) onInputClick, null, null, false, "\u203a", null, false, composer, 1572870, 440);
                                A.s0_2 iconState = IconStore.state;
                                // Both branches ask IconStore.canChangeIcon with the package name
                                // and call the same onPhoto callback, with different trailing
                                // ints.
                                if (IconStore.canChangeIcon(entry.getPackageName())) {
                                    composer.Y(-1482020693);
                                    String photoLabel = n.H_2.N(2131492997, composer);
                                    boolean photoChanged = composer.f(onPhoto) | composer.h(entry);
                                    Object onPhotoClick = composer.N();
                                    if (photoChanged || onPhotoClick == empty) {
                                        onPhotoClick = new EntryAction(onPhoto, entry, 3);
                                        composer.i0(onPhotoClick);
                                    }
                                    AppMenus.glyphButton(photoGlyph, photoLabel, (Function0) onPhotoClick, null, null, false, null, null, false, composer, 6, 504);
                                } else {
                                    composer.Y(-1498535664);
                                }
                                composer.r();
                                String hideInputLabel = n.H_2.N(2131493003, composer);
                                Function1 onHideInput = this.onHideInput;
                                boolean hideInputChanged = composer.f(onHideInput) | composer.h(entry);
                                Object onHideInputClick = composer.N();
                                if (hideInputChanged || onHideInputClick == empty) {
                                    onHideInputClick = new EntryAction(onHideInput, entry, 4);
                                    composer.i0(onHideInputClick);
                                }
                                AppMenus.glyphButton(hideGlyph, hideInputLabel, (Function0) onHideInputClick, null, null, false, null, null, false, composer, 6, 504);
                                composer.r();
                            } else {
                                composer.Y(-1481681057);
                                String hideLabel = n.H_2.N(2131492991, composer);
                                boolean hideChanged = composer.f(onHide) | composer.h(entry);
                                Object onHideClick = composer.N();
                                if (hideChanged || onHideClick == empty) {
                                    onHideClick = new EntryAction(onHide, entry, 5);
                                    composer.i0(onHideClick);
                                }
                                AppMenus.glyphButton(hideGlyph, hideLabel, (Function0) onHideClick, null, null, false, null, null, false, composer, 6, 504);
                                A.s0_2 iconState = IconStore.state;
                                if (IconStore.canChangeIcon(entry.getPackageName())) {
                                    composer.Y(-1481412597);
                                    String photoLabel = n.H_2.N(2131492997, composer);
                                    boolean photoChanged = composer.f(onPhoto) | composer.h(entry);
                                    Object onPhotoClick = composer.N();
                                    if (photoChanged || onPhotoClick == empty) {
                                        onPhotoClick = new EntryAction(onPhoto, entry, 6);
                                        composer.i0(onPhotoClick);
                                    }
                                    AppMenus.glyphButton(photoGlyph, photoLabel, (Function0) onPhotoClick, null, null, false, null, null, false, composer, 6, 504);
                                } else {
                                    composer.Y(-1498535664);
                                }
                                composer.r();
                                // Entries with a shortcut get no Info row.
                                if (entry.getShortcut() == null) {
                                    composer.Y(-1987442909);
                                    String infoLabel = n.H_2.N(2131492992, composer);
                                    boolean infoChanged = composer.f(onInfo) | composer.h(entry);
                                    Object onInfoClick = composer.N();
                                    if (infoChanged || onInfoClick == empty) {
                                        onInfoClick = new EntryAction(onInfo, entry, 7);
                                        composer.i0(onInfoClick);
                                    }
                                    AppMenus.glyphButton(infoGlyph, infoLabel, (Function0) onInfoClick, null, null, false, null, null, false, composer, 6, 504);
                                } else {
                                    composer.Y(-1498535664);
                                }
                                composer.r();
                                composer.r();
                            }
                            // Inputs compare against the boot input, apps against the boot package
                            DisplayEntry bootDisplay = entry.getSource();
                            // getSource() is read again here, not taken from display.
                            // Intrinsics.areEqual treats two nulls as equal, so a null candidate
                            // matches a null boot setting and shows the check.
                            String bootCandidate;
                            String bootTarget;
                            if (bootDisplay != null) {
                                bootCandidate = bootDisplay.id;
                                AerialSettings settings = AerialSettings.INSTANCE;
                                bootTarget = AerialSettings.getBootSource();
                            } else {
                                bootCandidate = entry.getPackageName();
                                AerialSettings settings = AerialSettings.INSTANCE;
                                bootTarget = AerialSettings.getBootApp();
                            }
                            boolean isBootTarget = Intrinsics.areEqual(bootCandidate, bootTarget);
                            // A match swaps the Power glyph for the check and picks the other of
                            // two labels. Both cases build the same onPower handler with the
                            // entry.
                            IconGlyph powerGlyph = !isBootTarget ? IconGlyph.Power : checkGlyph;
                            String powerLabel = n.H_2.N(isBootTarget ? 2131492989 : 2131492990, composer);
                            Function1 onPower = this.onPower;
                            boolean powerChanged = composer.f(onPower) | composer.h(entry);
                            Object onPowerClick = composer.N();
                            if (powerChanged || onPowerClick == empty) {
                                onPowerClick = new EntryAction(onPower, entry, 9);
                                composer.i0(onPowerClick);
                            }
                            AppMenus.glyphButton(powerGlyph, powerLabel, (Function0) onPowerClick, null, null, false, null, null, false, composer, 0, 504);
                            // Uninstall is the last row, shown only when isRemovable() is true. It
                            // and the power row appear for entries with and without a display
                            // source.
                            if (entry.isRemovable()) {
                                composer.Y(-1480465888);
                                String uninstallLabel = n.H_2.N(2131493002, composer);
                                Function1 onUninstall = this.onUninstall;
                                boolean uninstallChanged = composer.f(onUninstall) | composer.h(entry);
                                Object onUninstallClick = composer.N();
                                if (uninstallChanged || onUninstallClick == empty) {
                                    onUninstallClick = new EntryAction(onUninstall, entry, 10);
                                    composer.i0(onUninstallClick);
                                }
                                AppMenus.glyphButton(trashGlyph, uninstallLabel, (Function0) onUninstallClick, null, null, true, null, null, false, composer, 196614, 472);
                            } else {
                                composer.Y(-1498535664);
                            }
                            composer.r();
                            // This r closes the group opened for the regular entry menu; the r
                            // after the branches closes the main-screen group.
                            composer.r();
                        }
                    }
                }
            }
            composer.r();
        }
        // Closes the outer container opened before the title. Every path that does not throw
        // reaches this point and returns Unit.INSTANCE.
        composer.q();
        return Unit.INSTANCE;
    }
}
