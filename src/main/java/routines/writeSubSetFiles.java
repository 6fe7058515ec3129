/*
 * Keeps a plain-text list of IDs in ids.txt under a given directory. initIds creates the directory
 * and starts the file fresh with the header line "ID", writeIds appends one ID per line, and
 * readIds loads every line back into a set. initIds must run before writeIds, or the appends go
 * onto an older list or onto a file without the header.
 */
package routines;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

public class writeSubSetFiles {
    
     public static void initIds(String idPath) {
         String fileName =idPath + "ids.txt";
         createDirIfNotExists(idPath);
         writeLineToFile( fileName ,"ID", false);
      }
     public static void writeIds(String idPath,String id){
         String fileName = idPath+"ids.txt";
       writeLineToFile(fileName,id,true);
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
            
      /**
       * Duplicate lines collapse and line order is lost; the header "ID" comes back as an element
       * too. If the file is missing, the stack trace is printed and an empty set is returned.
       */
      public static Set<String> readIds(String idPath) {
           File file = new File( idPath+"ids.txt");
           Set<String> ids = new HashSet<String>();
           BufferedReader br;
           try {
                br = new BufferedReader( new FileReader( file ) );
               String id = null;
               while ( ( id = br.readLine() ) != null ) {
                   ids.add( id );
               }
               br.close();
           } catch ( FileNotFoundException e ) {
               e.printStackTrace();
           } catch ( IOException e ) {
               e.printStackTrace();
           }
           return ids;
    }
}
