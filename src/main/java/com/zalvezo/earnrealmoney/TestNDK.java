/*
 * Loads a native library and copies configuration strings that its two native methods return into
 * static fields of two different CONSTANTS classes. jsonParser first calls Jparser, which parses
 * getAPIString's result as a JSON object and fills fields of the game_platform.utils CONSTANTS
 * class. It then wraps getNDKString's result in brackets, parses that as a JSON array and fills
 * fields of the CONSTANTS class in this package from the array's first object. Jparser catches and
 * logs its own failures, while jsonParser passes any JSON error up to its caller.
 */
package com.zalvezo.earnrealmoney;

import org.json.JSONArray;
import org.json.JSONObject;

public class TestNDK {
    static{
        // Runs once, when the class is initialized, so both native methods are bound before any
        // instance can call them; if the library cannot be found, initialization fails with
        // UnsatisfiedLinkError and the class is unusable.
        System.loadLibrary("MyLibrary");
    }

    /**
     * Implemented in the native library; its result must be the text of a JSON object without
     * surrounding brackets, because jsonParser adds them.
     */
    native public String getNDKString();

    /**
     * Every getString below throws JSONException when its key is absent, which ends the method at
     * that key: fields assigned before it keep their new values and later ones keep their old
     * values.
     */
    public void jsonParser() throws Exception {


        // Runs first and swallows its own errors, so a failure in the utils fields never stops the
        // fields below from loading.
        Jparser();    // json parser ndkdan gelen stringleri ayıklıyor

        // For example, a native result of {"GPDR":"x"} becomes [{"GPDR":"x"}]; a null result
        // becomes the text [null], and then getJSONObject(0) throws because that element is not an
        // object.
        String APK_NDK_str = "[" + getNDKString() + "]";
        JSONObject APK_NDK_json;
        // Only index 0 is read, so any further comma-separated objects in the native string are
        // parsed but ignored.
        APK_NDK_json = new JSONArray(APK_NDK_str).getJSONObject(0);

        CONSTANTS.GPDR = APK_NDK_json.getString("GPDR");
        CONSTANTS.AA = APK_NDK_json.getString("AA");
        CONSTANTS.AB = APK_NDK_json.getString("AB");
        CONSTANTS.AI = APK_NDK_json.getString("AI");
        CONSTANTS.AIA = APK_NDK_json.getString("AIA");
        CONSTANTS.AIT = APK_NDK_json.getString("AIT");
        CONSTANTS.CRIA = APK_NDK_json.getString("CRIA");
        CONSTANTS.API_STR = APK_NDK_json.getString("API_STR");
        CONSTANTS.AL = APK_NDK_json.getString("AL");
        CONSTANTS.ALL = APK_NDK_json.getString("ALL");
        CONSTANTS.ALIL = APK_NDK_json.getString("ALIL");
        CONSTANTS.AOIL = APK_NDK_json.getString("AOIL");
        CONSTANTS.AEIL = APK_NDK_json.getString("AEIL");
        CONSTANTS.AURL = APK_NDK_json.getString("AURL");
        CONSTANTS.ARIL = APK_NDK_json.getString("ARIL");
        CONSTANTS.AUAL = APK_NDK_json.getString("AUAL");
        CONSTANTS.AULL = APK_NDK_json.getString("AULL");
        CONSTANTS.ARL = APK_NDK_json.getString("ARL");
        CONSTANTS.ARUCL = APK_NDK_json.getString("ARUCL");
        CONSTANTS.AREL = APK_NDK_json.getString("AREL");
        CONSTANTS.APOPL = APK_NDK_json.getString("APOPL");
        CONSTANTS.APOPPL = APK_NDK_json.getString("APOPPL");
        CONSTANTS.APRL = APK_NDK_json.getString("APRL");
        CONSTANTS.AGQL = APK_NDK_json.getString("AGQL");
        CONSTANTS.AAIL = APK_NDK_json.getString("AAIL");
        CONSTANTS.AFL = APK_NDK_json.getString("AFL");
        CONSTANTS.AEPFQ = APK_NDK_json.getString("AEPFQ");
        CONSTANTS.AEPFQR = APK_NDK_json.getString("AEPFQR");
        CONSTANTS.ADA = APK_NDK_json.getString("ADA");
        CONSTANTS.ADRL = APK_NDK_json.getString("ADRL");
        CONSTANTS.AAEL = APK_NDK_json.getString("AAEL");
        CONSTANTS.AQWL = APK_NDK_json.getString("AQWL");
        CONSTANTS.AOAL = APK_NDK_json.getString("AOAL");
        CONSTANTS.AVRIL = APK_NDK_json.getString("AVRIL");
        CONSTANTS.AVRSL = APK_NDK_json.getString("AVRSL");
        CONSTANTS.AVROL = APK_NDK_json.getString("AVROL");
        CONSTANTS.AVRDL = APK_NDK_json.getString("AVRDL");
        CONSTANTS.WRIL = APK_NDK_json.getString("WRIL");
        CONSTANTS.APCL = APK_NDK_json.getString("APCL");
        CONSTANTS.ACI = APK_NDK_json.getString("ACI");
        CONSTANTS.GAID = APK_NDK_json.getString("GAID");
        CONSTANTS.AUAW = APK_NDK_json.getString("AUAW");
        CONSTANTS.AAUL = APK_NDK_json.getString("AL");
        CONSTANTS.CSK = APK_NDK_json.getString("CSK");
        CONSTANTS.AGL = APK_NDK_json.getString("AGL");
        CONSTANTS.ARGL = APK_NDK_json.getString("ARGL");
        CONSTANTS.ASGL = APK_NDK_json.getString("ASGL");
        CONSTANTS.AGOWL = APK_NDK_json.getString("AGOWL");
        CONSTANTS.AGOWL2 = APK_NDK_json.getString("AGOWL2");
        CONSTANTS.GCGC = APK_NDK_json.getString("GCGC");
        CONSTANTS.GCST = APK_NDK_json.getString("GCST");
        CONSTANTS.KEY0 = APK_NDK_json.getString("KEY0");
        CONSTANTS.KEY1 = APK_NDK_json.getString("KEY1");
        CONSTANTS.KEY2 = APK_NDK_json.getString("KEY2");
        CONSTANTS.KEY3 = APK_NDK_json.getString("KEY3");
        CONSTANTS.KEY4 = APK_NDK_json.getString("KEY4");
        CONSTANTS.KEY5 = APK_NDK_json.getString("KEY5");
        CONSTANTS.KEY6 = APK_NDK_json.getString("KEY6");
        CONSTANTS.KEY7 = APK_NDK_json.getString("KEY7");
        CONSTANTS.KEY8 = APK_NDK_json.getString("KEY8");
        CONSTANTS.KEY9 = APK_NDK_json.getString("KEY9");
        CONSTANTS.KEY10 = APK_NDK_json.getString("KEY10");
        CONSTANTS.KEY11 = APK_NDK_json.getString("KEY11");
        CONSTANTS.KEY12 = APK_NDK_json.getString("KEY12");
        // These two fields read the keys "APK" and "scr", which differ from the field names, so
        // renaming either side means changing both.
        CONSTANTS.API_PAR = APK_NDK_json.getString("APK");
        CONSTANTS.SCR = APK_NDK_json.getString("scr");
        // Both log lines only print values that are already loaded; CONSTANTS.AR is not assigned
        // in this method, so it shows whatever value it held before.
        CONSTANTS.logCat("parametreler = " + APK_NDK_json.getString("APK") + "   " + APK_NDK_json.getString("scr"));
        CONSTANTS.logCat("degistirmeleden once AA = " + CONSTANTS.AA + "   AI = " + CONSTANTS.AI +
                    "    AB  =  " + CONSTANTS.AB + "    AR   = " + CONSTANTS.AR);


    }

    /**
     * Implemented in the native library; unlike getNDKString, its result is parsed as a bare JSON
     * object with no wrapping.
     */
    public final native String getAPIString();

    /**
     * Fills fields of the game_platform.utils CONSTANTS class, which is written with its full name
     * because the plain name CONSTANTS resolves to this package's class. Any exception from
     * parsing or from a missing key is caught, so the fields assigned before the failure keep
     * their new values and the rest stay unchanged.
     */
    public void Jparser(){

            try {
                JSONObject APIJSObj;

                // Throws JSONException if the native text is not a valid JSON object; that
                // exception goes to the catch block, and then no field in this block is assigned.
                APIJSObj = new JSONObject(getAPIString());

                com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS.GPDR = APIJSObj.getString("GPDR");
                com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS.AA = APIJSObj.getString("AA");
                com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS.AB = APIJSObj.getString("AB");
                com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS.AI = APIJSObj.getString("AI");
                com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS.AL = APIJSObj.getString("AL");
                com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS.AIL = APIJSObj.getString("AIL");
                com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS.ACL = APIJSObj.getString("ACL");
                com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS.AGRLL = APIJSObj.getString("AGRLL");
                com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS.AGRL = APIJSObj.getString("AGRL");
                com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS.ADGL = APIJSObj.getString("ADGL");
                com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS.AAIL = APIJSObj.getString("AAIL");

                com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS.ARGL = APIJSObj.getString("ARGL");
                com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS.AUAL = APIJSObj.getString("AUAL");
                com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS.AGTL = APIJSObj.getString("AGTL");
                com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS.AUIP = APIJSObj.getString("AUIP");

                com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS.APEV = APIJSObj.getString("APEV");
                com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS.ANPL = APIJSObj.getString("ANPL");

                com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS.APPV = APIJSObj.getString("APPV");
                com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS.APMV = APIJSObj.getString("APMV");

                com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS.ARDL = APIJSObj.getString("ARDL");
                com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS.AGDL = APIJSObj.getString("AGDL");

                com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS.AMBL = APIJSObj.getString("AMBL");
                com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS.ASGL = APIJSObj.getString("ASGL");

                com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS.CSK = APIJSObj.getString("CSK");
                com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS.ACIL = APIJSObj.getString("ACIL");

                com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS.GIL = APIJSObj.getString("GIL");
                com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS.ACID = APIJSObj.getString("ACID");

                com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS.AGL = APIJSObj.getString("AGL");
                com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS.AKK = APIJSObj.getString("AKK");
                com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS.AMPL = APIJSObj.getString("AMPL");

                com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS.AFLL = APIJSObj.getString("AFLL");
                com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS.AFL = APIJSObj.getString("AFL");
                com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS.SK1 = APIJSObj.getString("SK1");
                com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS.SK2 = APIJSObj.getString("SK2");
                com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS.SKGR = APIJSObj.getString("SKGR");
                com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS.SKGAID = APIJSObj.getString("SKGAID");

                com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS.JCID = APIJSObj.getString("JCID");
                com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS.JCN = APIJSObj.getString("JCN");
                com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS.JCI = APIJSObj.getString("JCI");

                com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS.JGN = APIJSObj.getString("JGN");

                com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS.JGI = APIJSObj.getString("JGI");
                com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS.JGID = APIJSObj.getString("JGID");
                com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS.JGD = APIJSObj.getString("JGD");
                com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS.JGRU = APIJSObj.getString("JGRU");
                com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS.JGL = APIJSObj.getString("JGL");
                com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS.JGR = APIJSObj.getString("JGR");
                com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS.JGTV = APIJSObj.getString("JGTV");
                com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS.JGLK = APIJSObj.getString("JGLK");
                com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS.JGRV = APIJSObj.getString("JGRV");
                com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS.JGP = APIJSObj.getString("JGP");
                com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS.JGF = APIJSObj.getString("JGF");


                com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS.JVSGK = APIJSObj.getString("JVSGK");
                com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS.AMBKMP = APIJSObj.getString("AMBKMP");
                com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS.AMBKL = APIJSObj.getString("AMBKL");
                com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS.AMBKS = APIJSObj.getString("AMBKS");

                com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS.ARFL = APIJSObj.getString("ARFL");
                com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS.ARLP = APIJSObj.getString("ARLP");

        } catch (Exception e) {
            // Only the exception message is logged; the stack trace is not, and the method goes on
            // to the final log line.
            com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS.logCat("JPARSER = " + e.getMessage());
            e.getLocalizedMessage();
        }

        // Runs whether or not parsing succeeded, so after a failure it shows the values that were
        // left unchanged. It calls this package's logCat but reads the utils class's fields,
        // including AR, which Jparser never assigns.
        CONSTANTS.logCat("degistirmeleden once AA = " + com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS.AA +
                "   AI = " + com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS.AI +
                "    AB  =  " + com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS.AB + "    AR   = " + com.zalvezo.earnrealmoney.game_platform.utils.CONSTANTS.AR);

    }
}
