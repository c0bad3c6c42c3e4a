// compile-only: named by SuspendTask.kt kind 2, which no file builds; no caller shows what it does (what RemoteStore.load
// takes).
package app.data

abstract class Descriptor
