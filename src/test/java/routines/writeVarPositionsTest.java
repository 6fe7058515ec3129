/*
 * Tests three writeVarPositions routines on fresh temporary folders. initPosFile with write builds
 * a quoted key/varIdentifier CSV, writePatient writes a .patient file next to the mapping file,
 * and setCounter keeps a running total in a .counter file.
 */
package routines;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class writeVarPositionsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Reads the whole file as UTF-8, so the exact contents, including each newline, can be
     * compared.
     */
    private static String read(String fileName) throws IOException {
        return new String(Files.readAllBytes(new File(fileName).toPath()), "UTF-8");
    }

    @Test
    public void initPosFileMakesTheFolderAndWriteAppendsRows() throws IOException {
        // The MAPPING folder does not exist yet; initPosFile must create it before the write.
        String dir = tmp.getRoot() + "/MAPPING/";
        String fileName = dir + "mapping.csv";
        writeVarPositions.initPosFile(dir, fileName);
        writeVarPositions.write("3", "AGE", fileName, "data.csv");
        // The key joins the data file name and the position with a colon: "data.csv:3".
        assertEquals("\"key\",\"varIdentifier\"\n\"data.csv:3\",\"AGE\"\n", read(fileName));
    }

    @Test
    public void writePatientStartsAnewOrAppendsInTheMappingFolder() throws IOException {
        String dir = tmp.getRoot() + "/";
        String line = "\"data.csv:1\",\"TYPE\",\"\"\n";
        // The first call appends to a file that does not exist yet; the false call then replaces
        // its contents, so one line is left.
        writeVarPositions.writePatient("1", "TYPE", dir + "mapping.csv", "data.csv", dir, true);
        writeVarPositions.writePatient("1", "TYPE", dir + "mapping.csv", "data.csv", dir, false);
        assertEquals(line, read(dir + "mapping.csv.patient"));
        // With true the row is appended, giving two identical lines.
        writeVarPositions.writePatient("1", "TYPE", dir + "mapping.csv", "data.csv", dir, true);
        assertEquals(line + line, read(dir + "mapping.csv.patient"));
    }

    @Test
    public void setCounterStartsFromZeroAndAddsUp() throws IOException {
        String fileName = tmp.getRoot() + "/mapping.csv";
        // With no .counter file the total starts at 0: 0 + 4 = 4, then 4 + 3 = 7.
        writeVarPositions.setCounter("4", fileName);
        assertEquals("4\n", read(fileName + ".counter"));
        writeVarPositions.setCounter("3", fileName);
        assertEquals("7\n", read(fileName + ".counter"));
    }
}
