// Stands for animation's ContentTransform (an AnimatedContent transition spec's result) under the name MultiLambda
// gives it (k.z_2).
package app.transitions

class ContentTransform(enter: k.N_2, exit: k.O_2) : k.z_2(enter, exit)
