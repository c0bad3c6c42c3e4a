// Stands in for media3's ExoPlayer under its short name (the players the compiled files hold).
package o1

interface q_2 : androidx.media3.exoplayer.ExoPlayer
