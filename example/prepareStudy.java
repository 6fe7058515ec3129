/*
 * Prepares one study's CSV data file for the entity generator. The header row is read first: each
 * column is written to the mapping file by its position, column one is recorded as the patient ID,
 * and the column count goes to a counter file. The remaining rows are then read from the same open
 * reader, and their first field is collected into the subset IDs file. Last, a config file is
 * written that points at the data folder. In each step the init call must come before the writes
 * it prepares.
 */
import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

import routines.writeConfigFile4EntityGenerator;
import routines.writeSubSetFiles;
import routines.writeVarPositions;

// Plays the calling ETL job's part: prepares one study's CSV data file for the entity generator.
// Usage: java -cp target/classes example/prepareStudy.java DATA_DIR/ DATA_FILE STUDY
public class prepareStudy {

    public static void main(String[] args) throws IOException {
        String dataPath = args[0];
        String dataFileName = args[1];
        String studyName = args[2];
        // Paths are built by plain concatenation, so dataPath must end with a separator, as in the
        // usage line's DATA_DIR/.
        String mappingDirPath = dataPath + "MAPPING/";
        String mappingFile = mappingDirPath + "mapping.csv";
        String idPath = dataPath + "SUBSET/";

        BufferedReader br = new BufferedReader( new FileReader( dataPath + dataFileName ) );
        String[] header = br.readLine().split( "," );
        writeVarPositions.initPosFile( mappingDirPath, mappingFile );
        for ( int i = 0; i < header.length; i++ ) {
            // Positions are 1-based: the third header column gets position "3".
            writeVarPositions.write( Integer.toString( i + 1 ), header[i], mappingFile, dataFileName );
        }
        // Passing false starts the .patient file anew rather than appending, so a rerun leaves a
        // single entry.
        writeVarPositions.writePatient( "1", "PATIENT_ID", mappingFile, dataFileName, mappingDirPath, false );
        writeVarPositions.setCounter( Integer.toString( header.length ), mappingFile );

        writeSubSetFiles.initIds( idPath );
        String line;
        while ( ( line = br.readLine() ) != null ) {
            // Only the first field is kept, matching column 1 mapped as PATIENT_ID above.
            writeSubSetFiles.writeIds( idPath, line.split( "," )[0] );
        }
        br.close();
        System.out.println( "IDs read back: " + writeSubSetFiles.readIds( idPath ) );

        writeConfigFile4EntityGenerator.writeConfig( dataPath + "CONFIG/", "config.properties", dataPath, studyName );
    }
}
