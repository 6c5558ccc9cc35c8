/*
 * Edits a list of ingredients shown as rows of name and quantity fields. The starting list arrives
 * as JSON in an extra; each entry becomes a filled row, or one blank row appears if there are
 * none. A toggle switches every row's edit mode, and saving checks every row is filled, rebuilds
 * the list from the rows and returns it as JSON in the result. Deleting a row only removes its
 * view; the list changes on save.
 */
package com.android.haocai.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.haocai.R;
import com.android.haocai.model.IngredientModel;
import com.android.haocai.utils.ToastUtils;
import com.android.haocai.weight.LayoutAddIngredients;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class AddIngredientsActivity extends BaseActivity {

    LinearLayout ingredientContainer;
    private Button editButton;
    private TextView addButton;

    /**
     * Parsed from the extra and refilled from the rows on save; never null once addIngredientRows
     * has run.
     */
    private List<IngredientModel> ingredients;
    private Gson gson = new Gson();
    /**
     * Current edit mode; rows added with the add button start in it, and the toggle flips every
     * row together.
     */
    private boolean editing = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            String ingredientJson = getIntent().getStringExtra("extra_ingredient");
            if (!TextUtils.isEmpty(ingredientJson)) {
                // An absent or empty extra leaves ingredients null; addIngredientRows then starts an
                // empty list.
                ingredients = gson.fromJson(ingredientJson, new TypeToken<List<IngredientModel>>() {}.getType());
            }
        }
        // Uses ingredientContainer, so the views must already be found by this point.
        addIngredientRows();
    }

    @Override
    protected void initData() {
        setTitle(R.string.string_ingredient);
        // The tip slot becomes the save action; its clicks reach onClick under tv_retry_tip.
        showErrorTip(getString(R.string.string_save));
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.view_add_ingredients);
    }

    @Override
    protected void initViews() {
        ingredientContainer = (LinearLayout) findViewById(R.id.ingredient_container);
        editButton = (Button) findViewById(R.id.edit_button);
        addButton = (TextView) findViewById(R.id.add_ingredient_button);
    }

    @Override
    protected void bindListeners() {
        super.bindListeners();
        editButton.setOnClickListener(this);
        addButton.setOnClickListener(this);
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.add_ingredient_button: {
                // Each new row removes its own view when deleted; the ingredient list is untouched
                // until save.
                final LayoutAddIngredients ingredientView = new LayoutAddIngredients(this, null);
                ingredientView.setEditMode(editing);
                ingredientView.setOnDelListener(new LayoutAddIngredients.OnIngredientsDeleteListener() {
                    @Override
                    public void onDelete() {
                        ingredientContainer.removeView(ingredientView);
                    }
                });
                ingredientContainer.addView(ingredientView);
            }
            break;
            case R.id.edit_button: {
                // Switches the button label and every row in the container to the other mode, then
                // records the new mode for rows added later.
                if (editing) {
                    editButton.setText("调整");
                    for (int i = 0; i < ingredientContainer.getChildCount(); i++) {
                        ((LayoutAddIngredients) ingredientContainer.getChildAt(i)).setEditMode(false);
                    }
                    editing = false;
                } else {
                    editButton.setText("调整完成");
                    for (int i = 0; i < ingredientContainer.getChildCount(); i++) {
                        ((LayoutAddIngredients) ingredientContainer.getChildAt(i)).setEditMode(true);
                    }
                    editing = true;
                }
            }
            break;
            case R.id.tv_retry_tip: {
                // Returns a result only if every row is filled; otherwise collectIngredients has
                // shown a toast and the screen stays open.
                if (collectIngredients()) {
                    Gson gson = new Gson();
                    Intent intent = new Intent();
                    // The result key is extra_ingredients, plural, unlike the extra_ingredient key
                    // read in onCreate.
                    intent.putExtra("extra_ingredients", gson.toJson(ingredients));
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
            break;
            default:
                break;
        }
    }

    /**
     * Rows built from the starting list show its values; rows built here are not given an edit
     * mode, which matches the initial false.
     */
    private void addIngredientRows() {
        if (ingredients != null && ingredients.size() > 0) {
            for (IngredientModel ingredient : ingredients) {
                final LayoutAddIngredients ingredientView = new LayoutAddIngredients(this, null);
                ingredientView.bindIngredient(ingredient);
                ingredientView.setOnDelListener(new LayoutAddIngredients.OnIngredientsDeleteListener() {
                    @Override
                    public void onDelete() {
                        ingredientContainer.removeView(ingredientView);
                    }
                });
                ingredientContainer.addView(ingredientView);
            }
        } else {
            // The fallback also makes ingredients non-null so collectIngredients can clear it.
            ingredients = new ArrayList<>();
            final LayoutAddIngredients ingredientView = new LayoutAddIngredients(this, null);
            ingredientView.setOnDelListener(new LayoutAddIngredients.OnIngredientsDeleteListener() {
                @Override
                public void onDelete() {
                    ingredientContainer.removeView(ingredientView);
                }
            });
            ingredientContainer.addView(ingredientView);
        }
    }

    /**
     * Clears the list, then rebuilds it from the rows in order. At the first row with an empty
     * name or quantity it shows a toast and returns false, leaving only the rows read so far. With
     * no rows at all it returns true and an empty list.
     */
    private boolean collectIngredients() {
        ingredients.clear();
        for (int i = 0; i < ingredientContainer.getChildCount(); i++) {
            LayoutAddIngredients addIngredients = (LayoutAddIngredients) ingredientContainer.getChildAt(i);
            if (TextUtils.isEmpty(addIngredients.getName()) || TextUtils.isEmpty(addIngredients.getQuantity())) {
                ToastUtils.show(this, "请完善信息");
                return false;
            }
            IngredientModel ingredientModel = new IngredientModel();
            ingredientModel.setName(addIngredients.getName());
            ingredientModel.setQuantity(addIngredients.getQuantity());
            ingredients.add(ingredientModel);
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics page start and session resume for this screen, matched by the end and pause
        // calls in onPause.
        MobclickAgent.onPageStart("AddIngredientsActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("AddIngredientsActivity");
        MobclickAgent.onPause(this);
    }
}
