/*
 * Finds a node by label prefix in a nested node list and turns its audio text (a URL, '#', two
 * characters, then start and end numbers) into an AudioClip.
 */
package app.playlist

import java.net.URL

class NodeTree {
    constructor(nodes: List<Node> = ArrayList()){
        this.nodes = nodes
    }
    var nodes : List<Node>
    fun parseAudio(selectedElement: String): AudioClip {
        val node = findNode(selectedElement, nodes) ?: throw Exception("Node not found")

        val audioClip = AudioClip()

        val audio = node.audio ?: throw Exception("audio")
        val host = audio.split('#').first()
        // Fails with an exception if the address is malformed
        URL(host)

        val timersString = audio.split('#').last().removeRange(0, 2)
        val startText: String? = try {
            timersString.split(',').first()
        } catch (e: Exception) {
            null
        }
        val endText: String? = try {
            timersString.split(',').last()
        } catch (e: Exception) {
            null
        }

        val startTime = startText?.toDoubleOrNull() ?: throw Exception("timersParsing")
        val endTime = endText?.toDoubleOrNull() ?: throw Exception("timerParsing")
        audioClip.apply {
            startTime(startTime)
            // The receiver is qualified so that the clip's property is assigned, not the local
            // value.
            this@apply.endTime = endTime
        }
        return audioClip
    }
    /**
     * Searches depth-first by label prefix, checking a section-tagged node's descendants before
     * the node itself; the first match in list order wins.
     */
    fun findNode(label : String?, nodes: List<Node>): Node? {
        for (node in nodes) {
            if (node.tags.contains("section"))
                findNode(label, node.children)?.let { return it }
            if (label != null && node.label?.startsWith(label)!!)
                return node
        }
        return null
    }
}
