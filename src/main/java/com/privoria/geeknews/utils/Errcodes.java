/*
 * Gives two static lookups for diagnostic trouble codes: a prefix test that turns a code's first
 * letter into one of four Chinese category labels, and a builder that returns a map from code
 * strings to Chinese descriptions. The two methods share no state, so a caller can classify a code
 * with GetCodesType and then look up its text with get on the map from CodesTest, in either order.
 * GetCodesType handles any code starting with P, B, C or U, but the map holds only P codes, P0001
 * up to P010A. A B, C or U code therefore gets a category but a null description. No instance
 * state exists, so the class is used without creating objects.
 */
package com.privoria.geeknews.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps diagnostic trouble codes to their system category and to their descriptions.
 */
public class Errcodes {
    /**
     * Returns the system category for a trouble code from its first letter, P, B, C or U. Matching
     * is case-sensitive, so "p0001" falls through to the empty result. A null code throws
     * NullPointerException.
     */
    public static String GetCodesType(String code) {
        // Only the first character counts, because codes such as "P000B" and "C000B" also contain B
        // or C among their trailing hex digits.
        if (code.startsWith("P")) {
            // Each branch returns a fixed literal, so for "P0300" the first test matches and
            // returns here without checking the other letters.
            return "动力总成系统";
        } else if (code.startsWith("B")) {
            return "车身系统";
        } else if (code.startsWith("C")) {
            return "底盘悬挂系统";
        } else if (code.startsWith("U")) {
            // U is tested last, but the order of the four tests does not change any result,
            // because a string can start with only one of these letters.
            return "网络通讯系统";
        } else {
            // An empty string, or a code that starts with none of the four letters, gets an empty
            // category rather than null. Callers can therefore print the result without a null check.
            return "";
        }
    }


    /**
     * Builds a new HashMap on every call and fills it with fixed entries, so each caller gets its
     * own mutable map and changes made by one caller are not seen by another. Lookups are exact
     * and case-sensitive: get("P0001") finds an entry, while get("p0001") or an unlisted code
     * returns null, unlike GetCodesType, which returns an empty string for unknown input. Each
     * call runs 165 puts, so a caller doing many lookups can hold on to one returned map instead
     * of calling again.
     */
    public static Map<String, String> CodesTest() {
        // HashMap keeps no insertion order, so iterating the result does not list codes in the
        // order they are put here, for example P0009 before P000A.
        Map<String, String> CodesMap = new HashMap<String, String>();
        // Keys are five-character codes: the system letter, then four characters whose trailing
        // ones may be the letters A to F, as in P000A or P004F.
        CodesMap.put("P0001", "燃油量调节器控制电路开路");
        CodesMap.put("P0002", "燃油量调节器控制电路范围／性能故障");
        CodesMap.put("P0003", "燃油量调节器控制电路电压低");
        CodesMap.put("P0004", "燃油量调节器控制电路电压高");
        CodesMap.put("P0005", "燃油关闭阀电路开路");
        CodesMap.put("P0006", "燃油关闭阀电路电压低");
        CodesMap.put("P0007", "燃油关闭阀电路电压高");
        CodesMap.put("P0008", "发动机固定系统性能(组1)");
        CodesMap.put("P0009", "发动机固定系统性能(组2)");
        CodesMap.put("P000A", "A凸轮轴位置反应太慢(缸组1)");
        CodesMap.put("P000B", "B凸轮轴位置反应太慢(缸组1)");
        CodesMap.put("P000C", "A凸轮轴位置反应太慢(缸组2)");
        CodesMap.put("P000D", "B凸轮轴位置反应太慢(缸组2)");
        CodesMap.put("P0010", "曲轴位置执行器电路(组1)电路故障");
        CodesMap.put("P0011", "曲轴位置正时过于提前或系统性能故障(组1)");
        CodesMap.put("P0012", "曲轴位置正时过于延迟(组1)");
        CodesMap.put("P0013", "曲轴位置执行器电路(组1)");
        CodesMap.put("P0014", "曲轴位置正时过于提前或系统性能故障(组1)");
        CodesMap.put("P0015", "曲轴位置正时过于延迟(组1)");
        CodesMap.put("P0016", "曲轴位置／曲轴位置相互关系组1传感器A");
        CodesMap.put("P0017", "曲轴位置／曲轴位置相互关系组1传感器B");
        CodesMap.put("P0018", "曲轴位置／曲轴位置相互关系组2传感器A");
        CodesMap.put("P0019", "曲轴位置／曲轴位置相互关系组2传感器B");
        CodesMap.put("P0020", "曲轴位置执行器电路(组2)");
        CodesMap.put("P0021", "曲轴位置正时过于提前或系统性能故障(组2)");
        CodesMap.put("P0022", "曲轴位置正时过于延迟(组2)");
        CodesMap.put("P0023", "曲轴位置执行器电路(组2)");
        CodesMap.put("P0024", "曲轴位置正时过于提前或系统性能故障(组2)");
        CodesMap.put("P0025", "曲轴位置正时过于延迟(组2)");
        CodesMap.put("P0026", "进气控制电磁阀电路范围／性能故障组1");
        CodesMap.put("P0027", "排气控制电磁阀电路范围／性能故障组1");
        CodesMap.put("P0028", "进气控制电磁阀电路范围／性能故障组2");
        CodesMap.put("P0029", "排气控制电磁阀电路范围／性能故障组2");
        CodesMap.put("P0030", "加热型氧传感器控制电路(组1传感器1)");
        CodesMap.put("P0031", "加热型氧传感器控制电路电压低(组1传感器1)");
        CodesMap.put("P0032", "加热型氧传感器控制电路电压高(组1传感器1)");
        CodesMap.put("P0033", "涡轮增压器旁通／排气阀控制电路");
        CodesMap.put("P0034", "涡轮增压器旁通／排气阀控制电路电压低");
        CodesMap.put("P0035", "涡轮增压器旁通／排气阀控制电路电压高");
        CodesMap.put("P0036", "加热型氧传感器控制电路(组1传感器2)");
        // These puts repeat keys already added from P0001 to P0036. A put on an existing key
        // replaces its value, so the map keeps a single entry per code, and the value from this
        // later put is the one returned.
        CodesMap.put("P0001", "燃油量调节器控制电路开路");
        CodesMap.put("P0002", "燃油量调节器控制电路范围／性能故障");
        CodesMap.put("P0003", "燃油量调节器控制电路电压低");
        CodesMap.put("P0004", "燃油量调节器控制电路电压高");
        CodesMap.put("P0005", "燃油关闭阀电路开路");
        CodesMap.put("P0006", "燃油关闭阀电路电压低");
        CodesMap.put("P0007", "燃油关闭阀电路电压高");
        CodesMap.put("P0008", "发动机固定系统性能(组1)");
        CodesMap.put("P0009", "发动机固定系统性能(组2)");
        CodesMap.put("P000A", "A凸轮轴位置反应太慢(缸组1)");
        CodesMap.put("P000B", "B凸轮轴位置反应太慢(缸组1)");
        CodesMap.put("P000C", "A凸轮轴位置反应太慢(缸组2)");
        CodesMap.put("P000D", "B凸轮轴位置反应太慢(缸组2)");
        CodesMap.put("P0010", "曲轴位置执行器电路(组1)电路故障");
        CodesMap.put("P0011", "曲轴位置正时过于提前或系统性能故障(组1)");
        CodesMap.put("P0012", "曲轴位置正时过于延迟(组1)");
        CodesMap.put("P0013", "曲轴位置执行器电路(组1)");
        CodesMap.put("P0014", "曲轴位置正时过于提前或系统性能故障(组1)");
        CodesMap.put("P0015", "曲轴位置正时过于延迟(组1)");
        CodesMap.put("P0016", "曲轴位置／曲轴位置相互关系组1传感器A");
        CodesMap.put("P0017", "曲轴位置／曲轴位置相互关系组1传感器B");
        CodesMap.put("P0018", "曲轴位置／曲轴位置相互关系组2传感器A");
        CodesMap.put("P0019", "曲轴位置／曲轴位置相互关系组2传感器B");
        CodesMap.put("P0020", "曲轴位置执行器电路(组2)");
        CodesMap.put("P0021", "曲轴位置正时过于提前或系统性能故障(组2)");
        CodesMap.put("P0022", "曲轴位置正时过于延迟(组2)");
        CodesMap.put("P0023", "曲轴位置执行器电路(组2)");
        CodesMap.put("P0024", "曲轴位置正时过于提前或系统性能故障(组2)");
        CodesMap.put("P0025", "曲轴位置正时过于延迟(组2)");
        CodesMap.put("P0026", "进气控制电磁阀电路范围／性能故障组1");
        CodesMap.put("P0027", "排气控制电磁阀电路范围／性能故障组1");
        CodesMap.put("P0028", "进气控制电磁阀电路范围／性能故障组2");
        CodesMap.put("P0029", "排气控制电磁阀电路范围／性能故障组2");
        CodesMap.put("P0030", "加热型氧传感器控制电路(组1传感器1)");
        CodesMap.put("P0031", "加热型氧传感器控制电路电压低(组1传感器1)");
        CodesMap.put("P0032", "加热型氧传感器控制电路电压高(组1传感器1)");
        CodesMap.put("P0033", "涡轮增压器旁通／排气阀控制电路");
        CodesMap.put("P0034", "涡轮增压器旁通／排气阀控制电路电压低");
        CodesMap.put("P0035", "涡轮增压器旁通／排气阀控制电路电压高");
        CodesMap.put("P0036", "加热型氧传感器控制电路(组1传感器2)");
        // From P0037 on, each key is new, continuing the sequence from where the first block of
        // puts stopped.
        CodesMap.put("P0037", "加热型氧传感器控制电路电压低(组1传感器2)");
        CodesMap.put("P0038", "加热型氧传感器控制电路电压高(组1传感器2)");
        CodesMap.put("P0039", "涡轮增压器旁通控制电路范围／性能故障");
        CodesMap.put("P0040", "氧传感器信号不良组1传感器1／组2传感器1");
        CodesMap.put("P0041", "氧传感器信号不良组1传感器2／组2传感器2");
        CodesMap.put("P0042", "加热型氧传感器控制电路(组1传感器3)");
        CodesMap.put("P0043", "加热型氧传感器控制电路电压低(组1传感器3)");
        CodesMap.put("P0044", "加热型氧传感器控制电路电压高(组1传感器3)");
        CodesMap.put("P0045", "涡轮增压器助力控制电磁阀电路开路");
        CodesMap.put("P0046", "涡轮增压器助力控制电磁阀电路范围／性能故障");
        CodesMap.put("P0047", "涡轮增压器助力控制电磁阀电路电压低");
        CodesMap.put("P0048", "涡轮增压器助力控制电磁阀电路电压高");
        CodesMap.put("P0049", "涡轮增压器涡轮速度过高");
        // Letter suffixes such as P004A to P004F are placed between P0049 and P0050 here, but as
        // map keys they are independent strings with no numeric order between them.
        CodesMap.put("P004A", "涡轮增压器／增压器增压控制B电路开路");
        CodesMap.put("P004B", "涡轮增压器／增压器增压控制电磁阀B电路范围／性能不良");
        CodesMap.put("P004C", "涡轮增压器／增压器增压控制电磁阀B电路电压低");
        CodesMap.put("P004D", "涡轮增压器／增压器增压控制电磁阀B电路电压高");
        CodesMap.put("P004E", "涡轮增压器／增压器增压控制电磁阀A电路间歇／不稳定故障");
        CodesMap.put("P004F", "涡轮增压器／增压器增压控制电磁阀B电路间歇／不稳定故障");
        CodesMap.put("P0050", "加热型氧传感器-控制电路(组2传感器1)");
        CodesMap.put("P0051", "加热型氧传感器控制电路电压低(组2传感器1)");
        CodesMap.put("P0052", "加热型氧传感器控制电路电压高(组2传感器1)");
        CodesMap.put("P0053", "加热型氧传感器电阻(组1传感器1)");
        CodesMap.put("P0054", "加热型氧传感器电阻(组1传感器2)");
        CodesMap.put("P0055", "加热型氧传感器电阻(组1传感器3)");
        CodesMap.put("P0056", "加热型氧传感器控制电路(组2传感器2)");
        CodesMap.put("P0057", "加热型氧传感器控制电路电压低(组2传感器2)");
        CodesMap.put("P0058", "加热型氧传感器控制电路电压高(组2传感器2)");
        CodesMap.put("P0059", "加热型氧传感器电阻(组2传感器1)");
        CodesMap.put("P0060", "加热型氧传感器电阻(组2传感器2)");
        CodesMap.put("P0061", "加热型氧传感器电阻(组2传感器3)");
        CodesMap.put("P0062", "加热型氧传感器控制电路(组2传感器3)");
        CodesMap.put("P0063", "加热型氧传感器控制电路电压低(组2传感器3)");
        CodesMap.put("P0064", "加热型氧传感器控制电路电压高(组2传感器3)");
        CodesMap.put("P0065", "空气辅助喷射器范围／性能故障");
        CodesMap.put("P0066", "空气辅助喷射器电路故障或电路电压低");
        CodesMap.put("P0067", "空气辅助喷射器电路电压高");
        // Descriptions can embed abbreviations in parentheses; they are plain text and are
        // returned exactly as stored.
        CodesMap.put("P0068", "(MAP)歧管绝对压力／(MAF)质量空气流量节气门位置关系");
        CodesMap.put("P0069", "(MAP)歧管绝对压力／(BARO)大气压力关系");
        CodesMap.put("P006A", "MAP(歧管绝对压力传感器)空气质量或流量关系");
        CodesMap.put("P006B", "MAP(歧管绝对压力传感器)废气压力关系");
        CodesMap.put("P006C", "MAP(歧管绝对压力传感器)涡轮增压器／增压器进气压力关系");
        CodesMap.put("P006D", "大气压涡轮增压器／增压器进气压力关系");
        CodesMap.put("P0070", "环境／外部空气温度传感器电路故障");
        CodesMap.put("P0071", "环境／外部空气温度传感器范围／性能故障");
        CodesMap.put("P0072", "环境／外部空气温度传感器电路输入电压低");
        CodesMap.put("P0073", "环境／外部空气温度传感器电路输入电压高");
        CodesMap.put("P0074", "环境／外部空气温度传感器电路间歇性故障");
        CodesMap.put("P0075", "进气控制电磁阀电路故障(组1)");
        CodesMap.put("P0076", "进气控制电磁阀电路电压低(组1)");
        CodesMap.put("P0077", "进气控制电磁阀电路电压高(组1)");
        CodesMap.put("P0078", "排气控制电磁阀电路故障(组1)");
        CodesMap.put("P0079", "排气控制电磁阀电路电压低(组1)");
        CodesMap.put("P0080", "排气控制电磁阀电路电压高(组1)");
        CodesMap.put("P0081", "进气控制电磁阀电路故障(组2)");
        CodesMap.put("P0082", "进气控制电磁阀电路电压低(组2)");
        CodesMap.put("P0083", "进气控制电磁阀电路电压高(组2)");
        CodesMap.put("P0084", "排气控制电磁阀电路故障(组2)");
        CodesMap.put("P0085", "排气控制电磁阀电路电压低(组2)");
        CodesMap.put("P0086", "排气控制电磁阀电路电压高(组2)");
        CodesMap.put("P0087", "燃油轨／系统压力过低");
        CodesMap.put("P0088", "燃油轨／系统压力过高");
        CodesMap.put("P0089", "燃油压力调节器性能故障");
        CodesMap.put("P0090", "燃油计量电磁阀开路");
        CodesMap.put("P0091", "燃油计量电磁阀对地短路");
        CodesMap.put("P0092", "燃油计量电磁阀对正极短路");
        CodesMap.put("P0093", "检测到燃油系统泄漏大泄漏");
        CodesMap.put("P0094", "检测到燃油系统泄漏小泄漏");
        CodesMap.put("P0095", "(IAT)进气温度传感器2电路故障");
        CodesMap.put("P0096", "(IAT)进气温度传感器2电路范围／性能故障");
        CodesMap.put("P0097", "(IAT)进气温度传感器2电路电压低");
        CodesMap.put("P0098", "(IAT)进气温度传感器2电路电压高");
        CodesMap.put("P0099", "(IAT)进气温度传感器2电路间歇性故障");
        CodesMap.put("P009A", "进气温度／环境空气温度关系");
        CodesMap.put("P0100", "(MAF)质量空气流量或(VAF)体积空气流量传感器电路故障");
        CodesMap.put("P0101", "(MAF)质量空气流量或(VAF)体积空气流量传感器电路范围／性能故障");
        CodesMap.put("P0102", "(MAF)质量空气流量或(VAF)体积空气流量传感器电路输入电压低");
        CodesMap.put("P0103", "(MAF)质量空气流量或(VAF)体积空气流量传感器电路输入电压高");
        CodesMap.put("P0104", "(MAF)质量空气流量或(VAF)体积空气流量传感器电路间歇性故障");
        CodesMap.put("P0105", "(MAP)歧管绝对压力／(BARO)大气压力传感器电路故障");
        CodesMap.put("P0106", "(MAP)歧管绝对压力／(BARO)大气压力传感器电路范围／性能故障");
        CodesMap.put("P0107", "(MAP)歧管绝对压力／(BARO)大气压力传感器电路输入电压低");
        CodesMap.put("P0108", "(MAP)歧管绝对压力／(BARO)大气压力传感器电路输入电压高");
        CodesMap.put("P0109", "(MAP)歧管绝对压力／(BARO)大气压力传感器电路间歇性故障");
        // P010A is the last key put, so a later code such as P0110 is absent and get returns null
        // for it.
        CodesMap.put("P010A", "质量或体积空气流量B电路故障");
        // Returns the filled map directly, not wrapped as unmodifiable, so a caller can add or
        // remove entries in the instance it received.
        return CodesMap;
    }
}
