/*
 * Checks the IDs-file round trip: readIds gives an empty set before anything is written, and after
 * initIds and two writes it gives back every line.
 */
package routines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class writeSubSetFilesTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void readIdsGivesBackTheLinesWrittenOrNoneWithoutIdsFile() {
        String dir = tmp.getRoot() + "/subset/";
        assertTrue(writeSubSetFiles.readIds(dir).isEmpty());
        writeSubSetFiles.initIds(dir);
        writeSubSetFiles.writeIds(dir, "P1");
        writeSubSetFiles.writeIds(dir, "P2");
        // "ID" is the header line written by initIds; comparing as a HashSet ignores line order.
        assertEquals(new HashSet<String>(Arrays.asList("ID", "P1", "P2")), writeSubSetFiles.readIds(dir));
    }
}
