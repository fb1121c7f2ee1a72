/*
 * Plain JUnit checks, without Robolectric, of Errcodes. They cover the system name chosen from a
 * code's leading letter (P, B, C or U), an empty result for a code without that letter, and
 * description lookups, where an unknown code gives null.
 */
package com.privoria.geeknews.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Map;

import org.junit.Test;

public class ErrcodesTest {

	@Test
	public void codesType() {
		assertEquals("动力总成系统", Errcodes.GetCodesType("P0103"));
		assertEquals("车身系统", Errcodes.GetCodesType("B1000"));
		assertEquals("底盘悬挂系统", Errcodes.GetCodesType("C0035"));
		assertEquals("网络通讯系统", Errcodes.GetCodesType("U0100"));
		assertEquals("", Errcodes.GetCodesType("0100"));
		// A non-digit tail still maps by its leading P.
		assertEquals("动力总成系统", Errcodes.GetCodesType("P000B"));
	}

	@Test
	public void codesDescriptions() {
		Map<String, String> codes = Errcodes.CodesTest();
		assertEquals("(MAF)质量空气流量或(VAF)体积空气流量传感器电路输入电压高", codes.get("P0103"));
		assertEquals("燃油关闭阀电路开路", codes.get("P0005"));
		assertNull(codes.get("P9999"));
	}

}
