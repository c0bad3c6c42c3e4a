// compile-only: named by SuspendTask.kt kind 7, which no file builds; no caller shows what it does (what
// RemoteStore.sync takes).
package app.remote

abstract class RemoteItem
