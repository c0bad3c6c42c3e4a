package app.icons;

/**
 * The launcher's glyphs, in the order of SymbolIcons.glyphPath's cases (the ordinal picks the path
 * in the 960-unit box; Switches has none and is drawn as the two rounded bars).
 */
public enum IconGlyph {
    Folder,
    Pencil,
    Wifi,
    Ethernet,
    Offline,
    Gear,
    Input,
    Volume,
    VolumeOff,
    Switches,
    EyeSlash,
    Move,
    Info,
    Trash,
    ChevronRight,
    ChevronLeft,
    Check,
    Hdmi,
    Antenna,
    Component,
    Sun,
    Photo,
    Play,
    Bag,
    Account,
    PartlyCloudy,
    Calendar,
    Cast,
    Shield,
    Globe,
    Moon,
    Cloud,
    Rain,
    Snow,
    Fog,
    Thunder,
    Download,
    Power,
    Usb,
    Home,
    Kids
}
