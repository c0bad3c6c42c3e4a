// Stands for kotlinx.coroutines.sync's MutexImpl (what Mutex() makes) under its short name: the real mutex, handed every
// member.
package E3

import kotlinx.coroutines.sync.Mutex

class d_2 private constructor(@JvmField val real: Mutex) : a_2, Mutex by real {
    constructor() : this(Mutex())
}
