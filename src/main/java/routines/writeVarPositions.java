/*
 * Records where variables sit in data files as quoted CSV rows keyed "dataFileName:position", and
 * keeps a running position total in a side counter file. initPosFile creates the directory and
 * truncates the mapping file to its header, and write then appends one variable row per call.
 * writePatient writes rows to mapping.csv.patient under mappingDirPath, and setCounter adds to the
 * total stored in fileName + ".counter".
 */
package routines;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public class writeVarPositions {
    
     public static void initPosFile(String dirPath, String fileName) {
        System.out.println("initPosFile ==> " + fileName);
         createDirIfNotExists(dirPath);
         writeLineToFile( fileName ,"\"key\",\"varIdentifier\"", false);
      }
     public static void write(String pos, String varIdentifier, String fileName, String dataFileName){
       // parseInt normalises the position, so write("07","AGE","m.csv","data.csv") appends
       // "data.csv:7","AGE"; a non-numeric pos throws NumberFormatException to the caller.
       int posDef = Integer.parseInt( pos );
       writeLineToFile(fileName,"\"" + dataFileName + ":"+ posDef + "\",\""+ varIdentifier + "\"" ,true);
     }
     public static void writePatient(String pos, String type, String fileName, String dataFileName, String mappingDirPath, boolean append){
         int posDef = Integer.parseInt( pos );
         // The third column is always an empty quoted field; pass append false on the first
         // patient row to start the file over.
         writeLineToFile(mappingDirPath + "mapping.csv.patient","\"" + dataFileName + ":"+ posDef + "\",\"" + type + "\",\"\"",append);
     }
             
   public static void setCounter( String pos, String fileName ) {        
       // With 10 stored and pos "5" this gives 15; with no counter file getCounter yields 0, so
       // the first call stores pos itself.
       int posDef = getCounter( fileName + ".counter") + Integer.parseInt( pos );
       // Written with append false, so the file holds only the latest total.
       writeLineToFile( fileName+ ".counter",Integer.toString( posDef ), false );
   }
    
       
       private static void createDirIfNotExists( String dirPath ){
           if( !new File( dirPath ).exists() ){
           System.out.println( "Creating Directory for pos file ==> " + dirPath );
           new File( dirPath ).mkdirs();
           }              
   }
       private static void writeLineToFile(String fileName, String content, boolean append ){
           try {
        BufferedWriter bw = new BufferedWriter(new FileWriter( fileName ,append));
        bw.write(content + "\n");
        bw.close();
    } catch (IOException e) {
        System.out.println("exception occoured" + e);
    }
       }
            
   // Reads the stored counter value; 0 if the counter file cannot be read
   private static int getCounter( String fileNameCounter ) {
       BufferedReader past = null;
       int pos = 0;
       try {
           past = new BufferedReader( new FileReader( fileNameCounter ) );
           String storedPos = past.readLine();
           // Only the first line of the counter file is read.
           pos = Integer.parseInt( storedPos );
           
       } catch ( IOException e ) {
           e.printStackTrace();
       }finally{
           try {
               if ( past != null ) {
                   past.close();
               }
           } catch ( IOException e ) {
               e.printStackTrace();
           }
       }
        return pos;
    }
}
