/*
 * Generates a key=value properties file that configures a table entity loader, with every data,
 * mapping and output location derived from one data directory plus the study name. writeConfig
 * first makes sure the config directory and the COMPLETED output directory exist. It then emits
 * each comment and setting line through writeLineToFile, which reopens the file for every line.
 * The first line truncates the file and all later ones append, so a rerun replaces the whole
 * config.
 */
package routines;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class writeConfigFile4EntityGenerator {
       
    public static void writeConfig(String configPath,
                                   String configFileName,
                                   String dataPath,
                                   String studyName){
       // Paths are joined by plain concatenation, so configPath and dataPath must end with a
       // separator: configPath "/cfg/" and configFileName "load.properties" give
       // "/cfg/load.properties".
       String fileName = configPath + configFileName;
       createDirIfNotExists( configPath );
       // The writedestination setting below points at this directory, so it is created up front.
       createDirIfNotExists( dataPath + "COMPLETED/" );

        // Write out the file based on the path        

         writeLineToFile(fileName,"# URI to File or Directory that contains data to be loaded",false);
           // From here every call appends; only the preceding header write opens with append false
           // and truncates an existing file, so it must stay first.
           writeLineToFile(fileName,"filename=" + dataPath,true);
           writeLineToFile(fileName,"# URI to Mapping file",true);
           // With dataPath "/data/" this yields mappingfile=/data/MAPPING/mapping.csv; the MAPPING
           // directory itself is not created here.
           writeLineToFile(fileName,"mappingfile=" + dataPath + "MAPPING/mapping.csv",true);
           writeLineToFile(fileName,"# URI to Patient Mapping file",true);
           writeLineToFile(fileName,"patientmappingfile=" + dataPath + "MAPPING/mapping.csv.patient",true);
           writeLineToFile(fileName,"# Location Table Entity files will be written to.",true);
           writeLineToFile(fileName,"writedestination=" + dataPath + "COMPLETED/",true);
           writeLineToFile(fileName,"# Flag to skip mapping headers",true);
           writeLineToFile(fileName,"skipmapperheader=N",true);
           writeLineToFile(fileName,"# Flag to skip data headers",true);
           writeLineToFile(fileName,"skipdataheader=N",true);
           writeLineToFile(fileName,"# The data seperator for data file(s)",true);
           writeLineToFile(fileName,"datadelimiter=,",true);
           writeLineToFile(fileName,"# Flag that contains mapping seperator.",true);
           writeLineToFile(fileName,"mappingdelimiter=,",true);
           writeLineToFile(fileName,"# Character used for quoted strings in data file",true);
           // The escaped quote writes a literal double-quote character as the value.
           writeLineToFile(fileName,"mappingquotedstring=\"",true);
           writeLineToFile(fileName,"# Short Name of Trial",true);
           writeLineToFile(fileName,"sourcesystemcd=" + studyName,true);
           writeLineToFile(fileName,"",true);
           writeLineToFile(fileName,"## Sequencers. Turn to N if you want to perserve the keys used to sequence columns",true);
           writeLineToFile(fileName,"# Sequence master switch.  Turn to N to not perform any sequencing.",true);
           writeLineToFile(fileName,"sequencedata=Y",true);
           writeLineToFile(fileName,"# Instance num switch.  Turn to N to not perform any sequencing.",true);
           writeLineToFile(fileName,"sequenceinstance=Y",true);
           writeLineToFile(fileName,"# Patient num switch.  Turn to N to not perform any sequencing.",true);
           writeLineToFile(fileName,"sequencepatient=Y",true);
           writeLineToFile(fileName,"# Concept_cd switch.  Turn to N to not perform any sequencing.",true);
           writeLineToFile(fileName,"sequenceconcept=Y",true);
           writeLineToFile(fileName,"# encounter_num switch.  Turn to N to not perform any sequencing.",true);
           writeLineToFile(fileName,"sequenceencounter=Y",true);
           
           
   }
           
           /**
            * mkdirs also creates any missing parent directories; nothing is printed or created
            * when the path already exists.
            */
           private static void createDirIfNotExists( String dirPath ){
               if( !new File( dirPath ).exists() ){
               System.out.println( "Creating Directory for pos file ==> " + dirPath );
               new File( dirPath ).mkdirs();
               }              
       }
           /**
            * Each call opens, writes and closes its own writer and ends the line with a bare
            * newline; an IOException is only printed, so the caller carries on and later lines are
            * still attempted.
            */
           private static void writeLineToFile(String fileName, String content, boolean append ){
               try {
            BufferedWriter bw = new BufferedWriter(new FileWriter( fileName ,append));
            bw.write(content + "\n");
            bw.close();
        } catch (IOException e) {
            System.out.println("exception occoured" + e);
        }
           }
       }
