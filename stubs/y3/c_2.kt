// Stands for kotlinx.coroutines.channels.Channel under its short name and is one.
package y3

import kotlinx.coroutines.channels.Channel

interface c_2 : Channel<Any?>
