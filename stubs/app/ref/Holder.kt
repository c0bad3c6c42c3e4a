// Stands for kotlin.jvm.internal.Ref.ObjectRef under the name SuspendTask.kt gives it (the holder its event collector
// fills) and is one.
package app.ref

typealias Holder = kotlin.jvm.internal.Ref.ObjectRef<Any?>
