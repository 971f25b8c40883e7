/*
 * Loads the province and city list from an asset once and answers lookups against it. load parses
 * each line into one province plus its cities and fills two parallel static lists, so citys.get(i)
 * holds the cities of provinces.get(i). Every public method calls load first, either directly or
 * through find. find does a linear scan and returns a pair of positions. The callers turn that
 * pair into an object, an index or a numeric id.
 */
package taltarix.ipathology.cn.ihc.util;

import taltarix.ipathology.cn.ihc.application.MyApplication;
import taltarix.ipathology.cn.ihc.channel.UserCity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * 省市查询：数据在 assets/citys.txt，每行一个省：省代码 省名 市代码 市名 …（国家行政区划代码）
 */
public class SearchCitysUtil {

    /**
     * Shared by all instances and filled only by load; a non-null value marks the data as loaded.
     */
    private static ArrayList<UserCity> provinces;
    private static ArrayList<ArrayList<UserCity>> citys;

    //首次使用时读入，之后共用
    private static synchronized void load() {
        if (provinces != null) {
            return;
        }
        ArrayList<UserCity> p = new ArrayList<UserCity>();
        ArrayList<ArrayList<UserCity>> c = new ArrayList<ArrayList<UserCity>>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                MyApplication.getInstance().getAssets().open("citys.txt"), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // A line P pname C1 c1name C2 c2name gives province (P, pname) and cities (C1,
                // c1name), (C2, c2name); an unpaired trailing token is dropped by the i + 1 bound,
                // and blank or one-token lines are skipped.
                String[] parts = line.trim().split("\\s+");
                if (parts.length < 2) {
                    continue;
                }
                p.add(new UserCity(parts[0], parts[1]));
                ArrayList<UserCity> list = new ArrayList<UserCity>();
                for (int i = 2; i + 1 < parts.length; i += 2) {
                    list.add(new UserCity(parts[i], parts[i + 1]));
                }
                c.add(list);
            }
        } catch (IOException e) {
            // Both fields stay null on failure, so the next call tries to read the asset again.
            throw new IllegalStateException("省市数据读取失败", e);
        }
        // citys is assigned before provinces because the check at the top of load treats a
        // non-null provinces as complete data.
        citys = c;
        provinces = p;
    }

    //所有省
    public List<UserCity> getAllProvinces() {
        load();
        return provinces;
    }

    //每个省的市，与省同序
    public ArrayList<ArrayList<UserCity>> getAllCitys() {
        load();
        return citys;
    }

    //按代码查省或市，没有则 null
    public UserCity getCity(String id) {
        int[] at = find(id, true);
        if (at == null) {
            return null;
        }
        return at[1] < 0 ? provinces.get(at[0]) : citys.get(at[0]).get(at[1]);
    }

    //省在所有省中的位置，或市在其省内的位置；没有则 0
    public int getCityIndex(String id) {
        int[] at = find(id, true);
        if (at == null) {
            return 0;
        }
        // A missing code and the first position both return 0, so callers cannot tell them apart
        // from the result alone.
        return at[1] < 0 ? at[0] : at[1];
    }

    //按名称查代码，没有则 0
    public int getIdByCity(String name) {
        UserCity city = getIdByPrinceCity(name);
        // Integer.parseInt throws NumberFormatException if the matched code is not purely numeric.
        return city == null ? 0 : Integer.parseInt(city.getId());
    }

    //按名称查省或市，没有则 null
    public UserCity getIdByPrinceCity(String name) {
        int[] at = find(name, false);
        if (at == null) {
            return null;
        }
        return at[1] < 0 ? provinces.get(at[0]) : citys.get(at[0]).get(at[1]);
    }

    //{省位置, 市位置（省本身为 -1）}
    private int[] find(String key, boolean byId) {
        load();
        if (key == null) {
            return null;
        }
        // Each province is compared before its own cities and the scan stops at the first match,
        // so a name shared by a province and a later city resolves to the province.
        for (int i = 0; i < provinces.size(); i++) {
            if (key.equals(byId ? provinces.get(i).getId() : provinces.get(i).getName())) {
                return new int[]{i, -1};
            }
            for (int j = 0; j < citys.get(i).size(); j++) {
                UserCity city = citys.get(i).get(j);
                if (key.equals(byId ? city.getId() : city.getName())) {
                    return new int[]{i, j};
                }
            }
        }
        return null;
    }
}
