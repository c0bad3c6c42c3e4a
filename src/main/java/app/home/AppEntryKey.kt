package app.home

import app.installer.AppEntry

/** The key LauncherViewModel orders, hides and folds tiles by: the entry's package name, or its "folder:", "input:", "push:" or "quick:" key. */
val AppEntry.key: String get() = packageName
