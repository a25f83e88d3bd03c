package app.playlist

/** One entry of a playlist: a labelled audio address, or a "section" that holds other nodes. */
class Node(
    val label: String?,
    val audio: String?,
    val tags: List<String> = emptyList(),
    val children: List<Node> = emptyList()
)
