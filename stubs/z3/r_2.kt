// Stands for kotlinx.coroutines.flow.Flow under its short name and is one (z3.o_2, the files' MutableSharedFlow, is one).
package z3

import kotlinx.coroutines.flow.Flow

interface r_2 : Flow<Any?>
