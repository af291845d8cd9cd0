package com.gu123;

public final class R {

	private R(){}

	public final static class color{
		
		private color(){}
			
		public static final int gsOppoTransparanet = 0x7f04004c;
		public static final int gsOppoGray = 0x7f04004b;
		
	} 
	
	public static final class style {

		private style(){}

		public static final int Dialog_Fullscreen = 0x7f0c00a3;
		public static final int OnePxActivityStyle = 0x7f0c00a8;
		
	}
}
