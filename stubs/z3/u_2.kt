// Stands for kotlinx.coroutines.flow.StateFlow under its short name and is one.
package z3

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.StateFlow

@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
interface u_2 : StateFlow<Any?>, r_2
