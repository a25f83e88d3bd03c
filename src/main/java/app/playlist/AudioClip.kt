package app.playlist

/** The part of an audio file a node plays, in seconds. */
class AudioClip {
    var start: Double = 0.0
        private set
    var endTime: Double = 0.0

    fun startTime(value: Double) {
        start = value
    }
}
