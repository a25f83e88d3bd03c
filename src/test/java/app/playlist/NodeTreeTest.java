/*
 * Checks NodeTree.parseAudio, which finds a node by label anywhere in a nested tree and reads the
 * clip's start and end seconds from a "#t=start,end" fragment on the node's audio address. Unknown
 * labels, addresses without a scheme and addresses without a time fragment are all expected to
 * throw.
 */
package app.playlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

import java.util.List;

public class NodeTreeTest {

    /**
     * Builds a leaf node with no tags and no children.
     */
    private static Node node(String label, String audio) {
        return new Node(label, audio, List.of(), List.of());
    }

    @Test
    public void parseAudioReturnsTheSelectedClip() {
        NodeTree tree = new NodeTree(List.of(node("a", "http://host/a.mp3#t=0.5,1.0"),
                new Node("s", null, List.of("section"), List.of(node("b", "http://host/b.mp3#t=1.5,3.0")))));
        AudioClip b = tree.parseAudio("b");
        assertEquals(1.5, b.getStart(), 0);
        assertEquals(3.0, b.getEndTime(), 0);
        assertEquals(0.5, tree.parseAudio("a").getStart(), 0);
    }

    @Test
    public void aNodeAfterASectionThatLacksItIsFound() {
        // The section holds only "a", so to find "b" the search has to move on to the sibling that
        // follows the section.
        NodeTree tree = new NodeTree(List.of(new Node("s", null, List.of("section"), List.of(node("a", "http://host/a.mp3#t=0,1"))),
                node("b", "http://host/b.mp3#t=2.0,4.0")));
        assertEquals(2.0, tree.parseAudio("b").getStart(), 0);
    }

    @Test
    public void badAddressMissingTimesOrUnknownLabelThrow() {
        // "bad" has no scheme before the host, and "none" has no time fragment, so both must fail
        // to parse.
        NodeTree tree = new NodeTree(List.of(node("bad", "host/x.mp3#t=1,2"), node("none", "http://host/n.mp3")));
        assertThrows(Exception.class, () -> tree.parseAudio("bad"));
        assertThrows(Exception.class, () -> tree.parseAudio("none"));
        assertThrows(Exception.class, () -> tree.parseAudio("zzz"));
    }
}
