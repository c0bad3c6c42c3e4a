package app.installer

/** Where a package's custom icon comes from: the icon library, or the user's own picture. */
enum class ICustomPick { Library, Own }
