/*
 * Shows the stored ingredient rows in one of two views: grouped by menu id in an expandable list,
 * or as a flat list. The user marks rows for deletion in either view. Two shapes of the same data
 * are kept: the flat ingredients list and the grouped static menuModels. Each switch of view or
 * save rebuilds one from the other, chosen by listMode, so the marks made in the visible view are
 * the ones carried over. Pressing back deletes the rows read at load time and writes the current
 * flat list in their place. The only exception is once the stored list is empty or has been
 * cleared.
 */
package com.android.haocai.activity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.haocai.R;
import com.android.haocai.adapter.IngredientAdapter2;
import com.android.haocai.adapter.MenuExpandableAdapter;
import com.android.haocai.database.HCDatabaseHelper;
import com.android.haocai.database.IngredientDao;
import com.android.haocai.model.IngredientModel;
import com.android.haocai.model.MenuModel;
import com.android.haocai.view.HeaderUpdateListener;
import com.android.haocai.view.MenuListView;
import com.android.haocai.view.StickyLayout;
import com.j256.ormlite.dao.Dao;
import com.umeng.analytics.MobclickAgent;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class IngredientsActivity extends BaseActivity implements
        ExpandableListView.OnChildClickListener, ExpandableListView.OnGroupClickListener, HeaderUpdateListener {

    private ImageView editIcon;

    private StickyLayout stickyLayout;
    private MenuListView menuListView;
    private MenuExpandableAdapter menuAdapter;
    private ListView ingredientListView;
    private IngredientAdapter2 ingredientAdapter;

    /**
     * Group positions, stored as strings, whose arrow is drawn pointing down; it follows group
     * clicks only, not the list's own expansion state.
     */
    private List<String> expandedGroups = new ArrayList<String>();
    /**
     * The rows as read at load time, from a query of their own; deleteIngredients removes exactly
     * these, whatever has since happened to ingredients.
     */
    private List<IngredientDao> originalIngredients;
    List<IngredientDao> ingredients;
    /**
     * Rebuilt from scratch by each buildMenuList call; the grouped adapter and the child-click
     * handler both index into it by group position.
     */
    public static List<MenuModel> menuModels;
    public int selectedPosition = 0;
    /**
     * False while the grouped view is shown, true while the flat list is shown; toggleView and
     * onBackPressed use it to pick which shape holds the latest edits.
     */
    private boolean listMode = false;

    private TextView countView;// 食材数量
    private TextView editButton;// 编辑
    private TextView emptyText;// 空

    /**
     * Once true, toggleView does nothing and onBackPressed saves nothing, so an empty or cleared
     * list is never written back.
     */
    private boolean isEmpty = false;// 食材列表是否为空

    @Override
    protected void initData() {
        super.showTip(this.getString(R.string.title_ingredients));
        super.showErrorTip(this.getString(R.string.tip_empty_ingredient));
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_ingredients);
    }

    @Override
    protected void initViews() {
        stickyLayout = (StickyLayout) findViewById(R.id.stickyLayout);
        menuListView = (MenuListView) findViewById(R.id.you_listview);
        editButton = (TextView) findViewById(R.id.edit);
        editIcon = (ImageView) findViewById(R.id.edit_icon);
        countView = (TextView) findViewById(R.id.count);
        ingredientListView = (ListView) findViewById(R.id.list);
        emptyText = (TextView) findViewById(R.id.empty);

        editButton.setOnClickListener(new IngredientsClickListener(this));
        editIcon.setOnClickListener(new IngredientsEditIconClickListener(this));
        ingredientListView.setOnItemClickListener(new IngredientDeleteToggleListener(this));

        // loadIngredients must run first, because buildMenuList groups the ingredients list it
        // fills; both adapters are then built from the loaded data.
        loadIngredients();
        buildMenuList();
        refreshMenuAdapter();
        refreshIngredientAdapter();
    }

    /**
     * Before showing a view, its data is rebuilt from the other view's data, so delete marks move
     * across. Leaving the flat list regroups ingredients into menuModels. Leaving the grouped view
     * flattens menuModels back into ingredients.
     */
    final void toggleView() {
        if (!isEmpty) {
            if (listMode) {
                buildMenuList();
                ingredientListView.setVisibility(View.GONE);
                stickyLayout.setVisibility(View.VISIBLE);
                refreshMenuAdapter();
                listMode = false;
            } else {
                buildIngredientList();
                stickyLayout.setVisibility(View.GONE);
                ingredientListView.setVisibility(View.VISIBLE);
                refreshIngredientAdapter();
                listMode = true;
            }
        }
    }

    @Override
    protected void bindListeners() {
        menuListView.setOnGroupClickListener(this);
        menuListView.setOnChildClickListener(this);
    }

    @Override
    public View getHeaderView() {
        return null;
    }

    private void loadIngredients() {
        HCDatabaseHelper helper = HCDatabaseHelper
                .getInstance(getApplicationContext());
        try {
            Dao<IngredientDao, Integer> ingredientDao = helper
                    .getDao(IngredientDao.class);
            ingredients = ingredientDao.queryForAll();
            originalIngredients = ingredientDao.queryForAll();
            // An empty table sets isEmpty, which later disables view toggling and the save on
            // back.
            if (ingredients.size() < 1) {
                isEmpty = true;
                emptyText.setVisibility(View.VISIBLE);
            } else {
                emptyText.setVisibility(View.GONE);
            }
            // The count includes rows already marked for deletion.
            countView.setText(ingredients.size() + "");
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    // 每次重新保存食材到数据库
    private void saveIngredients() {
        deleteIngredients();
        HCDatabaseHelper helper = HCDatabaseHelper.getInstance(this);
        for (IngredientDao ingredient : ingredients) {
            try {
                helper.getDao(IngredientDao.class).create(ingredient);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The first pass collects distinct menu ids as strings in first-seen order; the second builds
     * one group per id. Each group takes the menu name of its last matching row and counts the
     * rows marked deleted. For rows with mids 5, 3, 5, where the second 5 is marked, this gives
     * group 5 with two items and count 1, then group 3 with one item and count 0.
     */
    private void buildMenuList() {
        menuModels = new ArrayList<MenuModel>();
        List<String> list = new ArrayList<String>();
        for (int i = 0; i < ingredients.size(); i++) {
            if (!list.contains(ingredients.get(i).getMid() + "")) {
                list.add(ingredients.get(i).getMid() + "");
            }
        }
        for (int j = 0; j < list.size(); j++) {
            String id = list.get(j);
            List<IngredientModel> ingredientModels = new ArrayList<IngredientModel>();
            int count = 0;
            String menuName = null;
            for (int k = 0; k < ingredients.size(); k++) {
                if ((ingredients.get(k).getMid() + "").equals(id)) {
                    menuName = ingredients.get(k).getMenuName();
                    boolean isDelete = false;
                    if (ingredients.get(k).getDelete() == 1) {
                        isDelete = true;
                        count++;
                    }
                    ingredientModels.add(new IngredientModel(ingredients.get(k)
                            .getName(),ingredients.get(k)
                            .getQuantity(),isDelete));
                }
            }
            // The id was kept as a string for the contains check and is parsed back to an int
            // here.
            MenuModel menuModel = new MenuModel(Integer.parseInt(list.get(j)),
                    menuName, ingredientModels, count);
            menuModels.add(menuModel);
        }
    }

    /**
     * Flattens groups in their order into new row objects carrying only menu name, mid, name,
     * quantity and the delete flag (1 for marked, 0 otherwise). The previous list object is
     * emptied before being replaced.
     */
    private void buildIngredientList() {
        ingredients.clear();
        ingredients = new ArrayList<IngredientDao>();
        for (MenuModel model : menuModels) {
            for (IngredientModel ingredientModel : model.getIngredientList()) {
                IngredientDao dao = new IngredientDao();
                dao.setMenuName(model.getTitle());
                dao.setMid(model.getId());
                dao.setName(ingredientModel.getName());
                if (ingredientModel.isDelete()) {
                    dao.setDelete(1);
                } else {
                    dao.setDelete(0);
                }
                dao.setQuantity(ingredientModel.getQuantity());
                ingredients.add(dao);
            }
        }
    }

    /**
     * A new adapter is made on each rebuild, because menuModels is itself a new list every time.
     */
    private void refreshMenuAdapter() {
        menuAdapter = new MenuExpandableAdapter(getApplicationContext(),
                menuModels);
        menuListView.setAdapter(menuAdapter);
    }

    private void refreshIngredientAdapter() {
        ingredientAdapter = new IngredientAdapter2(getApplicationContext(),
                ingredients);
        ingredientListView.setAdapter(ingredientAdapter);
    }

    /**
     * Only swaps the arrow image and tracks the position; returning false leaves the actual expand
     * or collapse to the list's default handling.
     */
    @Override
    public boolean onGroupClick(ExpandableListView parent, View v,
                                int groupPosition, long id) {
        ImageView imageView = (ImageView) v.findViewById(R.id.menuIngredientArrow);
        if (expandedGroups.contains(groupPosition + "")) {
            imageView.setBackgroundResource(R.drawable.arrow_right);
            expandedGroups.remove(groupPosition + "");
        } else {
            imageView.setBackgroundResource(R.drawable.arrow_down);
            expandedGroups.add(groupPosition + "");
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // This button clears everything: stored rows are deleted and the empty state is shown.
            // Setting isEmpty first keeps onBackPressed from writing the still-loaded in-memory
            // rows back.
            case R.id.tv_retry_tip:
                isEmpty = true;
                deleteIngredients();
                countView.setText("0");
                ingredientListView.setVisibility(View.GONE);
                stickyLayout.setVisibility(View.VISIBLE);
                menuListView.setVisibility(View.GONE);
                emptyText.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Deletes by the load-time snapshot, so rows saved since loading are not targeted by this
     * call.
     */
    private void deleteIngredients() {
        HCDatabaseHelper helper = HCDatabaseHelper.getInstance(this
                .getApplicationContext());
        try {
            helper.getDao(IngredientDao.class).delete(originalIngredients);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Flips the clicked item's delete mark and moves its group's marked count by one to match,
     * e.g. from 2 to 3 when marking. The delete icon on the clicked row is updated directly, then
     * the adapter is notified so the rest of the list redraws.
     */
    @Override
    public boolean onChildClick(ExpandableListView parent, View v,
                                int groupPosition, int childPosition, long id) {
        if (menuModels.get(groupPosition).getIngredientList().get(childPosition).isDelete()) {
            menuModels.get(groupPosition).getIngredientList().get(childPosition).setDelete(false);
            menuModels.get(groupPosition).setNumber(menuModels.get(groupPosition).getNumber() - 1);
            ImageView deleteIcon = (ImageView) v.findViewById(R.id.itemMenuIngredientDeleteIcon);
            deleteIcon.setVisibility(View.GONE);
        } else {
            menuModels.get(groupPosition).getIngredientList().get(childPosition).setDelete(true);
            menuModels.get(groupPosition).setNumber(menuModels.get(groupPosition).getNumber() + 1);
            ImageView deleteIcon = (ImageView) v.findViewById(R.id.itemMenuIngredientDeleteIcon);
            deleteIcon.setVisibility(View.VISIBLE);
        }
        menuAdapter.notifyDataSetChanged();//刷新
        return false;
    }

    @Override
    public void onHeaderScroll(View header, int offset) {
    }

    /**
     * The save runs after the default back handling has been called, still on this call. In the
     * grouped view the groups are flattened first, so the marks made there are what gets written.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (!isEmpty) {
            if (listMode) {
                saveIngredients();
            } else {
                buildIngredientList();
                saveIngredients();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page name passed here must match the one passed to onPageEnd in onPause for the page
        // timing to pair.
        MobclickAgent.onPageStart("IngredientsActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("IngredientsActivity");
        MobclickAgent.onPause(this);
    }

}
