// Stands for animation's AnimatedContentScope (an AnimatedContent content's receiver) under the name
// AnimatedFillContent gives it; k.l_2, the scope the forwarder hands in, is one.
package app.transitions

interface AnimatedContentReceiver
