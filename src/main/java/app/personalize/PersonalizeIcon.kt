package app.personalize

import app.installer.AppIcon

/** The personalize tile's picture, drawn once. */
object PersonalizeIcon {
    var cached: AppIcon? = null
}
