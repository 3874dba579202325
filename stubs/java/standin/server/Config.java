// Stand-in for the hidden strings of the native MyLibrary: the JSON TestNDK reads, pointing at this server.
package standin.server;

import java.util.LinkedHashMap;
import java.util.Map;

final class Config {
    /** Keys TestNDK.jsonParser reads from getNDKString (root CONSTANTS). */
    static final String NDK = "GPDR AA AB AI AIA AIT CRIA API_STR AL ALL ALIL AOIL AEIL AURL ARIL AUAL AULL ARL ARUCL"
            + " AREL APOPL APOPPL APRL AGQL AAIL AFL AEPFQ AEPFQR ADA ADRL AAEL AQWL AOAL AVRIL AVRSL AVROL AVRDL WRIL"
            + " APCL ACI GAID AUAW CSK AGL ARGL ASGL AGOWL AGOWL2 GCGC GCST KEY0 KEY1 KEY2 KEY3 KEY4 KEY5 KEY6 KEY7"
            + " KEY8 KEY9 KEY10 KEY11 KEY12 APK scr";
    /** Keys TestNDK.Jparser reads from getAPIString (game_platform CONSTANTS). */
    static final String API = "GPDR AA AB AI AL AIL ACL AGRLL AGRL ADGL AAIL ARGL AUAL AGTL AUIP APEV ANPL APPV APMV"
            + " ARDL AGDL AMBL ASGL CSK ACIL GIL ACID AGL AKK AMPL AFLL AFL SK1 SK2 SKGR SKGAID JCID JCN JCI JGN JGI"
            + " JGID JGD JGRU JGL JGR JGTV JGLK JGRV JGP JGF JVSGK AMBKMP AMBKL AMBKS ARFL ARLP";
    /** Keys the app uses as addresses (requests, pages, image prefixes); every other key is a name or
     *  setting and carries its own name. */
    static final String ADDRESSES = " ALL ALIL AOIL AEIL AURL ARIL AUAL AULL ARL ARUCL AREL APOPL APOPPL APRL AGQL AAIL"
            + " AFL AEPFQ AEPFQR ADA ADRL AAEL AQWL AOAL AVRIL AVRSL AVROL AVRDL WRIL APCL AUAW AGL ARGL ASGL AGOWL"
            + " AGOWL2 AIL ACL AGRLL AGRL ADGL AGTL AUIP ANPL ARDL AGDL AMBL ACIL GIL AMPL AFLL ARFL ARLP ";

    static void write(String base) {
        System.setProperty("standin.api", StandInServer.GSON.toJson(values(API, base + "/api/")));
        // one whole object: TestNDK wraps it in [ ] and reads element 0
        System.setProperty("standin.ndk", StandInServer.GSON.toJson(values(NDK, base + "/ndk/")));
    }

    private static Map<String, String> values(String keys, String root) {
        Map<String, String> m = new LinkedHashMap<>();
        for (String k : keys.split(" ")) {
            if (k.equals("CSK")) m.put(k, StandInServer.CSK);
            else if (k.equals("AL") || k.equals("API_STR")) m.put(k, root);   // Retrofit base URLs
            else m.put(k, ADDRESSES.contains(" " + k + " ") ? root + k : k);
        }
        return m;
    }
}
