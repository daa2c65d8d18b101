/*
 * Turns bracketed tags in chat text into HTML image tags named expression_1 to expression_100. Any
 * "<" in the input is escaped first, and then each known tag is replaced in a fixed sequence. The
 * result is an HTML string, and a null input throws NullPointerException.
 */
package ll.formwork.util;

/**
 * 功能: 表情处理类
 */
public class FaceUtils {
    
    //功能: 转换*需要转换的文字 : expression_1~100
    public static String convertTag(String content){
    	// Each `replaceAll` call compiles its own regex, so one call to `convertTag` compiles
    	// about a hundred patterns and scans the whole text once per pattern.
    	String result;
    	// Escaping must run before the image tags are inserted. Reversing the order would turn
    	// each inserted "<img" into "&lt;img" and break every emoticon.
    	result = content.replaceAll("<", "&lt;");
		// The leading `\\[` matches a literal "[". The closing "]" needs no escape because no
		// character class is open. So the pattern matches exactly "[", the tag text and "]".
		result = result.replaceAll("\\[\u03a2\u0426]", "<img src=\"expression_1\"/>");
		result = result.replaceAll("\\[\ufffd\ufffd\ufffd\ufffd]", "<img src=\"expression_2\"/>");
		// A tag may be a single character between brackets; the length varies from line to line.
		result = result.replaceAll("\\[\u026b]", "<img src=\"expression_3\"/>");
		result = result.replaceAll("\\[\ufffd\ufffd\ufffd\ufffd]", "<img src=\"expression_4\"/>");
		result = result.replaceAll("\\[\ufffd\ufffd\ufffd\ufffd]", "<img src=\"expression_5\"/>");
		result = result.replaceAll("\\[\ufffd\ufffd\ufffd\ufffd]", "<img src=\"expression_6\"/>");
		result = result.replaceAll("\\[\ufffd\ufffd\ufffd\ufffd]", "<img src=\"expression_7\"/>");
		result = result.replaceAll("\\[\ufffd\ufffd\ufffd\ufffd]", "<img src=\"expression_8\"/>");
		// The Nth replacement in this sequence writes expression_N, so the image number follows
		// line order, not the tag text.
		result = result.replaceAll("\\[\u02ef]", "<img src=\"expression_9\"/>");
		result = result.replaceAll("\\[\ufffd\ufffd\ufffd]", "<img src=\"expression_10\"/>");
		result = result.replaceAll("\\[\ufffd\ufffd\ufffd\ufffd]", "<img src=\"expression_11\"/>");
		result = result.replaceAll("\\[\ufffd\ufffd\u016d]", "<img src=\"expression_12\"/>");
		result = result.replaceAll("\\[\ufffd\ufffd\u01a4]", "<img src=\"expression_13\"/>");
		result = result.replaceAll("\\[\ufffd\ufffd\ufffd\ufffd]", "<img src=\"expression_14\"/>");
		result = result.replaceAll("\\[\ufffd\ufffd\ufffd\ufffd]", "<img src=\"expression_15\"/>");
		result = result.replaceAll("\\[\ufffd\u0479\ufffd]", "<img src=\"expression_16\"/>");
		// Replacements run strictly in sequence. When two lines share identical tag text, the
		// earlier line replaces every occurrence and a later line with that text finds nothing
		// left to match.
		result = result.replaceAll("\\[\ufffd\ufffd]", "<img src=\"expression_17\"/>");
		result = result.replaceAll("\\[\ufffd\u4eb9]", "<img src=\"expression_18\"/>");
		result = result.replaceAll("\\[\u05e5\ufffd\ufffd]", "<img src=\"expression_19\"/>");
		result = result.replaceAll("\\[\ufffd\ufffd]", "<img src=\"expression_20\"/>");
		result = result.replaceAll("\\[\u0375\u0426]", "<img src=\"expression_21\"/>");
		result = result.replaceAll("\\[\ufffd\ufffd\ufffd]", "<img src=\"expression_22\"/>");
		result = result.replaceAll("\\[\ufffd\ufffd\ufffd\ufffd]", "<img src=\"expression_23\"/>");
		result = result.replaceAll("\\[\ufffd\ufffd\ufffd\ufffd]", "<img src=\"expression_24\"/>");
		result = result.replaceAll("\\[\ufffd\ufffd\ufffd\ufffd]", "<img src=\"expression_25\"/>");
		result = result.replaceAll("\\[\ufffd\ufffd]", "<img src=\"expression_26\"/>");
		result = result.replaceAll("\\[\ufffd\ufffd\ufffd\ufffd]", "<img src=\"expression_27\"/>");
		result = result.replaceAll("\\[\ufffd\ufffd\ufffd\ufffd]", "<img src=\"expression_28\"/>");
		result = result.replaceAll("\\[\ufffd\ufffd\u0426]", "<img src=\"expression_29\"/>");
		result = result.replaceAll("\\[\ufffd\ufffd\ufffd\ufffd]", "<img src=\"expression_30\"/>");
		result = result.replaceAll("\\[\ufffd\u0736\ufffd]", "<img src=\"expression_31\"/>");
		result = result.replaceAll("\\[\ufffd\ufffd\ufffd\ufffd]", "<img src=\"expression_32\"/>");
		result = result.replaceAll("\\[\ufffd\ufffd\ufffd\ufffd]", "<img src=\"expression_33\"/>");
		result = result.replaceAll("\\[\ufffd\ufffd]", "<img src=\"expression_34\"/>");
		result = result.replaceAll("\\[\ufffd\ufffd]", "<img src=\"expression_35\"/>");
		result = result.replaceAll("\\[\ufffd\ufffd\ufffd\ufffd]", "<img src=\"expression_36\"/>");
		result = result.replaceAll("\\[\u02e5]", "<img src=\"expression_37\"/>");
		result = result.replaceAll("\\[\ufffd\ufffd\ufffd\ufffd]", "<img src=\"expression_38\"/>");
		result = result.replaceAll("\\[\ufffd\u00f4\ufffd]", "<img src=\"expression_39\"/>");
		result = result.replaceAll("\\[\ufffd\u067c\ufffd]", "<img src=\"expression_40\"/>");
		result = result.replaceAll("\\[\ufffd\ufffd\ufffd\ufffd]", "<img src=\"expression_41\"/>");
		result = result.replaceAll("\\[\ufffd\u0671\ufffd]", "<img src=\"expression_42\"/>");
		result = result.replaceAll("\\[\ufffd\ufffd\ufffd\ufffd]", "<img src=\"expression_43\"/>");
		// Longer tags are matched literally as well; none of the tag texts contain regex
		// operators, so each pattern is a plain literal match.
		result = result.replaceAll("\\[\ufffd\u0734\ufffd\ufffd\ufffd]", "<img src=\"expression_44\"/>");
		result = result.replaceAll("\\[\ufffd\ufffd\u0426]", "<img src=\"expression_45\"/>");
		result = result.replaceAll("\\[\ufffd\ufffd\u07fa\ufffd]", "<img src=\"expression_46\"/>");
		result = result.replaceAll("\\[\ufffd\u04ba\u07fa\ufffd]", "<img src=\"expression_47\"/>");
		result = result.replaceAll("\\[\ufffd\ufffd\u01f7]", "<img src=\"expression_48\"/>");
		result = result.replaceAll("\\[\ufffd\ufffd\ufffd\ufffd]", "<img src=\"expression_49\"/>");
		result = result.replaceAll("\\[\u03af\ufffd\ufffd]", "<img src=\"expression_50\"/>");
		// Five characters between the brackets, the longest tag in the table.
		result = result.replaceAll("\\[\ufffd\ufffd\ufffd\ufffd\ufffd]", "<img src=\"expression_51\"/>");
		result = result.replaceAll("\\[\ufffd\ufffd\ufffd\ufffd]", "<img src=\"expression_52\"/>");
		result = result.replaceAll("\\[\ufffd\ufffd\ufffd\ufffd]", "<img src=\"expression_53\"/>");
		result = result.replaceAll("\\[\ufffd\ufffd]", "<img src=\"expression_54\"/>");
		result = result.replaceAll("\\[\ufffd\ufffd\ufffd\ufffd]", "<img src=\"expression_55\"/>");
		result = result.replaceAll("\\[\ufffd\u02f5\ufffd]", "<img src=\"expression_56\"/>");
		result = result.replaceAll("\\[\ufffd\ufffd\ufffd\ufffd]", "<img src=\"expression_57\"/>");
		result = result.replaceAll("\\[\u01a1\ufffd\ufffd]", "<img src=\"expression_58\"/>");
		result = result.replaceAll("\\[\ufffd\ufffd\ufffd\ufffd]", "<img src=\"expression_59\"/>");
		result = result.replaceAll("\\[\u01b9\ufffd\ufffd]", "<img src=\"expression_60\"/>");
		result = result.replaceAll("\\[\ufffd\ufffd\ufffd\ufffd]", "<img src=\"expression_61\"/>");
		result = result.replaceAll("\\[\ufffd\ufffd]", "<img src=\"expression_62\"/>");
		result = result.replaceAll("\\[\ufffd\ufffd\u0377]", "<img src=\"expression_63\"/>");
		result = result.replaceAll("\\[\u00f5\ufffd\ufffd]", "<img src=\"expression_64\"/>");
		result = result.replaceAll("\\[\ufffd\ufffd\u043b]", "<img src=\"expression_65\"/>");
		// Inserted image tags contain no "[" so later patterns cannot match inside text produced
		// by earlier replacements.
		result = result.replaceAll("\\[\ufffd\ucd3d]", "<img src=\"expression_66\"/>");
		result = result.replaceAll("\\[\ufffd\ufffd\ufffd\ufffd]", "<img src=\"expression_67\"/>");
		result = result.replaceAll("\\[\ufffd\ufffd\ufffd\ufffd]", "<img src=\"expression_68\"/>");
		result = result.replaceAll("\\[\ufffd\ufffd\ufffd\ufffd]", "<img src=\"expression_69\"/>");
		result = result.replaceAll("\\[\ufffd\ufffd\ufffd\ufffd]", "<img src=\"expression_70\"/>");
		result = result.replaceAll("\\[\u0568\ufffd\ufffd]", "<img src=\"expression_71\"/>");
		result = result.replaceAll("\\[\ufffd\ufffd]", "<img src=\"expression_72\"/>");
		result = result.replaceAll("\\[\ufffd\ufffd\ufffd\ufffd]", "<img src=\"expression_73\"/>");
		result = result.replaceAll("\\[\u01b0\ufffd\ufffd]", "<img src=\"expression_74\"/>");
		result = result.replaceAll("\\[\ufffd\ufffd\ufffd]", "<img src=\"expression_75\"/>");
		result = result.replaceAll("\\[\ufffd\ufffd\ufffd\ufffd]", "<img src=\"expression_76\"/>");
		result = result.replaceAll("\\[\u032b\ufffd\ufffd]", "<img src=\"expression_77\"/>");
		result = result.replaceAll("\\[\ufffd\ufffd\ufffd\ufffd]", "<img src=\"expression_78\"/>");
		result = result.replaceAll("\\[\u04f5\ufffd\ufffd]", "<img src=\"expression_79\"/>");
		result = result.replaceAll("\\[\u01ff]", "<img src=\"expression_80\"/>");
		result = result.replaceAll("\\[\ufffd\ufffd]", "<img src=\"expression_81\"/>");
		result = result.replaceAll("\\[\ufffd\ufffd\ufffd\ufffd]", "<img src=\"expression_82\"/>");
		result = result.replaceAll("\\[\u02a4\ufffd\ufffd]", "<img src=\"expression_83\"/>");
		result = result.replaceAll("\\[\ufffd\ufffd\u022d]", "<img src=\"expression_84\"/>");
		result = result.replaceAll("\\[\ufffd\ufffd\ufffd\ufffd]", "<img src=\"expression_85\"/>");
		result = result.replaceAll("\\[\u022d\u0377]", "<img src=\"expression_86\"/>");
		result = result.replaceAll("\\[\ufffd\uefa2]", "<img src=\"expression_87\"/>");
		result = result.replaceAll("\\[\ufffd\ufffd\ufffd\ufffd]", "<img src=\"expression_88\"/>");
		// Plain ASCII tag: "[NO]" becomes expression_89. The match is case-sensitive, so "[no]" is
		// left unchanged.
		result = result.replaceAll("\\[NO]", "<img src=\"expression_89\"/>");
		// "[OK]" becomes expression_90, also matched case-sensitively.
		result = result.replaceAll("\\[OK]", "<img src=\"expression_90\"/>");
		result = result.replaceAll("\\[\ufffd\ufffd\ufffd\ufffd]", "<img src=\"expression_91\"/>");
		result = result.replaceAll("\\[\ufffd\ufffd\ufffd\ufffd]", "<img src=\"expression_92\"/>");
		result = result.replaceAll("\\[\ufffd\ufffd\ufffd\ufffd]", "<img src=\"expression_93\"/>");
		result = result.replaceAll("\\[\ufffd\ufffd\ufffd\ufffd]", "<img src=\"expression_94\"/>");
		// Replacement strings contain no "$" or backslash, so `replaceAll` inserts them unchanged
		// with no group references.
		result = result.replaceAll("\\[\ufffd\ufffd\ufffd]", "<img src=\"expression_95\"/>");
		result = result.replaceAll("\\[\u05ea\u0226]", "<img src=\"expression_96\"/>");
		result = result.replaceAll("\\[\ufffd\ufffd\u0377]", "<img src=\"expression_97\"/>");
		result = result.replaceAll("\\[\ufffd\ufffd\u0377]", "<img src=\"expression_98\"/>");
		result = result.replaceAll("\\[\ufffd\ufffd\ufffd\ufffd]", "<img src=\"expression_99\"/>");
		// The last entry in the table. Brackets holding any text not listed above pass through as
		// plain text.
		result = result.replaceAll("\\[\u0376\ufffd\ufffd]", "<img src=\"expression_100\"/>");
    	// Text with no tags comes back unchanged apart from "<" becoming "&lt;".
    	return result;
    }
    
}
