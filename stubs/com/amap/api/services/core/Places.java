// Part of the stand-in for the search SDK (whose real data lives on its maker's servers):
// the table of places that the stand-in searches answer from, a place a row: name, latitude, longitude.
package com.amap.api.services.core;

import java.util.ArrayList;
import java.util.List;

public final class Places {
    private static final String[] TABLE = {
            "北京天安门,39.9087,116.3975", "北京故宫博物院,39.9163,116.3972", "北京天坛公园,39.8822,116.4066",
            "北京颐和园,39.9999,116.2755", "北京圆明园,40.0081,116.2985", "北京鸟巢国家体育场,39.9929,116.3965",
            "北京大学,39.9869,116.3059", "北京清华大学,40.0000,116.3264", "北京王府井,39.9143,116.4104",
            "北京南锣鼓巷,39.9370,116.4030", "北京雍和宫,39.9475,116.4170", "北京首都国际机场,40.0799,116.6031",
            "北京西站,39.8949,116.3220", "北京八达岭长城,40.3597,116.0200", "北京香山公园,39.9929,116.1883",
            "上海外滩,31.2400,121.4900", "上海东方明珠,31.2397,121.4998", "上海豫园,31.2272,121.4921",
            "广州塔,23.1066,113.3245", "深圳世界之窗,22.5364,113.9738", "杭州西湖,30.2590,120.1300",
            "南京中山陵,32.0633,118.8485", "西安大雁塔,34.2195,108.9643", "西安钟楼,34.2611,108.9422",
            "成都武侯祠,30.6460,104.0477", "重庆解放碑,29.5573,106.5770", "武汉黄鹤楼,30.5446,114.3020",
            "天津之眼,39.1531,117.1808", "合肥天鹅湖,31.8206,117.2272", "拉萨布达拉宫,29.6578,91.1170",
    };

    private static final List<PoiItem> ALL = new ArrayList<>();

    static {
        for (String row : TABLE) {
            String[] cells = row.split(",");
            ALL.add(new PoiItem(cells[0], new LatLonPoint(Double.parseDouble(cells[1]), Double.parseDouble(cells[2]))));
        }
    }

    /**
     * Every place of the table, parsed once.
     */
    public static List<PoiItem> all() {
        return ALL;
    }
}
