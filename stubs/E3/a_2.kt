// Stands for kotlinx.coroutines.sync.Mutex under its short name and is one (E3.d_2, Mutex(), is one).
package E3

import kotlinx.coroutines.sync.Mutex

interface a_2 : Mutex
