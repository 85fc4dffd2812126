package com.lanrolio.bubblecrush;

public final class R {
    public static final class attr {
        /**  Ad size attribute.
         *        <p>
         * This corresponds to the global attribute resource symbol <code>adSize</code>.
         */
        public static final int adSize = 2130771968;
        /**  Additional ad sizes.
         *        <p>
         * This corresponds to the global attribute resource symbol <code>adSizes</code>.
         */
        public static final int adSizes = 2130771969;
        /**  The ad unit ID.
         *        <p>
         * This corresponds to the global attribute resource symbol <code>adUnitId</code>.
         */
        public static final int adUnitId = 2130771970;
    }
    public static final class color {
        public static final int FillColor2=0x7f020000; 
        public static final int black=0x7f020001; 
        public static final int blue=0x7f020002; 
        public static final int deepgreen=0x7f020003; 
        public static final int paincolor=0x7f020004; 
        public static final int strokeColor=0x7f020005; 
        public static final int yellow=0x7f020006; 
    }
    public static final class drawable {
        public static final int amazing=0x7f030000; 
        public static final int bg=0x7f030001; 
        public static final int bg2=0x7f030002; 
        public static final int bubble1=0x7f030003; 
        public static final int bubble2=0x7f030004; 
        public static final int bubble3=0x7f030005; 
        public static final int bubble4=0x7f030006; 
        public static final int bubble5=0x7f030007; 
        public static final int continu=0x7f030008; 
        public static final int excelent=0x7f030009; 
        public static final int exit=0x7f03000a; 
        public static final int failed=0x7f03000b; 
        public static final int good=0x7f03000c; 
        public static final int great=0x7f03000d; 
        public static final int help=0x7f03000e; 
        public static final int hometext=0x7f03000f; 
        public static final int icon=0x7f030010; 
        public static final int levelcompleted=0x7f030011; 
        public static final int logo=0x7f030012; 
        public static final int menu=0x7f030013; 
        public static final int more=0x7f030014; 
        public static final int musicoff=0x7f030015; 
        public static final int musicoff1=0x7f030016; 
        public static final int musicon=0x7f030017; 
        public static final int musicon1=0x7f030018; 
        public static final int newplay=0x7f030019; 
        public static final int paused=0x7f03001a; 
        public static final int play=0x7f03001b; 
        public static final int radial=0x7f03001c; 
        public static final int radial1=0x7f03001d; 
        public static final int soundoff=0x7f03001e; 
        public static final int soundoff1=0x7f03001f; 
        public static final int soundon=0x7f030020; 
        public static final int soundon1=0x7f030021; 
        public static final int star1=0x7f030022; 
        public static final int star2=0x7f030023; 
        public static final int star3=0x7f030024; 
        public static final int star4=0x7f030025; 
        public static final int transparent=0x7f030026; 
        public static final int white1=0x7f030027; 
        public static final int white2=0x7f030028; 
        public static final int white3=0x7f030029; 
        public static final int white4=0x7f03002a; 
        public static final int whitelight1=0x7f03002b; 
        public static final int whitelight2=0x7f03002c; 
    }
    public static final class id {
        public static final int RelativeLayout1=0x7f040000; 
        public static final int adView=0x7f040001; 
        public static final int gameView1=0x7f040002; 
    }
    public static final class integer {
        public static final int google_play_services_version=0x7f050000; 
    }
    public static final class layout {
        public static final int activity_main=0x7f060000; 
        public static final int splash=0x7f060001; 
    }
    public static final class raw {
        public static final int amazing=0x7f070000; 
        public static final int bubble=0x7f070001; 
        public static final int bubble1=0x7f070002; 
        public static final int bubble2=0x7f070003; 
        public static final int complete=0x7f070004; 
        public static final int erase2=0x7f070005; 
        public static final int excelent=0x7f070006; 
        public static final int fail=0x7f070007; 
        public static final int fruiteclick=0x7f070008; 
        public static final int good=0x7f070009; 
        public static final int great=0x7f07000a; 
        public static final int music=0x7f07000b; 
        public static final int push=0x7f07000c; 
    }
    public static final class string {
        public static final int Help=0x7f080000; 
        public static final int Helptext=0x7f080001; 
        public static final int about=0x7f080002; 
        public static final int abouttext=0x7f080003; 
        public static final int app_name=0x7f080004; 
        public static final int common_google_play_services_unknown_issue=0x7f080005; 
        public static final int s1=0x7f080006; 
        public static final int s2=0x7f080007; 
        public static final int s3=0x7f080008; 
        public static final int s4=0x7f080009; 
        public static final int s5=0x7f08000a; 
        public static final int s6=0x7f08000b; 
        public static final int s7=0x7f08000c; 
        public static final int title_activity_main=0x7f08000d; 
    }
    public static final class style {
        public static final int AppTheme=0x7f090000; 
        public static final int Theme_IAPTheme=0x7f090001; 
    }
    public static final class styleable {
        /**  The set of attributes for ads.
        @see #AdsAttrs_adSize
        @see #AdsAttrs_adSizes
        @see #AdsAttrs_adUnitId
     */
        public static final int[] AdsAttrs = {
            0x7f010000, 0x7f010001, 0x7f010002
        };
        /**
           <p>This symbol is the offset where the {@link R.attr#adSize}
           attribute's value can be found in the {@link #AdsAttrs} array.

           @see #AdsAttrs
           @see R.attr#adSize
         */
        public static final int AdsAttrs_adSize = 0;
        /**
           <p>This symbol is the offset where the {@link R.attr#adSizes}
           attribute's value can be found in the {@link #AdsAttrs} array.

           @see #AdsAttrs
           @see R.attr#adSizes
         */
        public static final int AdsAttrs_adSizes = 1;
        /**
           <p>This symbol is the offset where the {@link R.attr#adUnitId}
           attribute's value can be found in the {@link #AdsAttrs} array.

           @see #AdsAttrs
           @see R.attr#adUnitId
         */
        public static final int AdsAttrs_adUnitId = 2;
    };
}
