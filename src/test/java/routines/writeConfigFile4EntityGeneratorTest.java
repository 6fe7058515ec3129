/*
 * Checks that writeConfig writes property lines pointing at the mapping file, the patient mapping
 * file and a COMPLETED folder under the data folder, tags them with the study name, and creates
 * that folder.
 */
package routines;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class writeConfigFile4EntityGeneratorTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void writeConfigPointsAtTheMappingFilesAndMakesCompleted() throws IOException {
        // Both paths end in a slash because the expected values join them by plain concatenation,
        // e.g. data + "MAPPING/mapping.csv".
        String data = tmp.getRoot() + "/data/";
        String config = tmp.getRoot() + "/config/";
        // The config folder does not exist yet, so the file can only be read back if this call
        // creates it.
        writeConfigFile4EntityGenerator.writeConfig(config, "config.properties", data, "STUDY");
        List<String> lines = Files.readAllLines(new File(config + "config.properties").toPath());
        assertTrue(lines.contains("filename=" + data));
        assertTrue(lines.contains("mappingfile=" + data + "MAPPING/mapping.csv"));
        assertTrue(lines.contains("patientmappingfile=" + data + "MAPPING/mapping.csv.patient"));
        assertTrue(lines.contains("writedestination=" + data + "COMPLETED/"));
        assertTrue(lines.contains("sourcesystemcd=STUDY"));
        // The COMPLETED folder must be created, not only named in the file.
        assertTrue(new File(data + "COMPLETED").isDirectory());
    }
}
