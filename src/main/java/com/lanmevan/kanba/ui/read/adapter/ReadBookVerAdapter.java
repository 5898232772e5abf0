/*
 * Lays out chapters as a vertically scrolling list of TxtPage items and draws each item. getPage
 * reads a chapter file line by line, wraps the text with two Paints at mPageWidth and spends a
 * height budget per page to decide where pages break. loadPageList adds a cover page before the
 * first chapter and ad pages between text pages. onHolder shows one layout per pageStyle: 0 text,
 * 1 cover, 3 ad, and 4 the page added when notfindChapter finishes with false. Neighbouring
 * chapters are added on demand by the load and update methods, which use the activity's isRefresh
 * and isLoadMore flags as locks, and saveBook records reading progress. setSize or firstSet must
 * run before any pages are built, because they set the sizes and spacings that measuring uses.
 */
package com.lanmevan.kanba.ui.read.adapter;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lanmevan.kanba.R;
import com.lanmevan.kanba.base.BaseRecAdapter;
import com.lanmevan.kanba.base.BaseRecViewHolder;
import com.lanmevan.kanba.constant.Constant;
import com.lanmevan.kanba.eventbus.RefreshShelfCurrent;
import com.lanmevan.kanba.model.BaseAd;
import com.lanmevan.kanba.model.Book;
import com.lanmevan.kanba.model.BookChapter;
import com.lanmevan.kanba.model.ReadHistory;
import com.lanmevan.kanba.ui.read.ReadActivity;
import com.lanmevan.kanba.ui.read.dialog.AutoProgress;
import com.lanmevan.kanba.ui.read.manager.ChapterManager;
import com.lanmevan.kanba.ui.read.manager.ReadSettingManager;
import com.lanmevan.kanba.ui.read.page.PageStyle;
import com.lanmevan.kanba.ui.read.page.TxtPage;
import com.lanmevan.kanba.ui.read.util.ScreenUtils;
import com.lanmevan.kanba.ui.read.util.StringUtils;
import com.lanmevan.kanba.ui.utils.ImageUtil;
import com.lanmevan.kanba.ui.utils.MyGlide;
import com.lanmevan.kanba.ui.utils.MyShape;
import com.lanmevan.kanba.ui.utils.MyToash;
import com.lanmevan.kanba.ui.view.BorderTextView;
import com.lanmevan.kanba.ui.view.RoundImageView;
import com.lanmevan.kanba.utils.FileManager;
import com.lanmevan.kanba.utils.InternetUtils;
import com.lanmevan.kanba.utils.LanguageUtil;
import com.lanmevan.kanba.utils.ObjectBoxUtils;
import com.lanmevan.kanba.utils.ScreenSizeUtils;
import com.lanmevan.kanba.utils.ShareUitls;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * list holds the pages of possibly several chapters in reading order, and each entry's chapter is
 * its chapterId. Throughout this class, contains and indexOf with new TxtPage(id) serve as chapter
 * lookups in this list.
 */
public class ReadBookVerAdapter extends BaseRecAdapter<TxtPage, ReadBookVerAdapter.ViewHolder> {

    private ReadActivity mContent;
    private Book book;
    /**
     * Height of one screen page in pixels. getPage uses it as the line budget (half of it for
     * preview chapters), and onHolder gives it as the fixed height to cover, ad and style 4
     * layouts.
     */
    public int mPageHeight;

    /**
     * The chapter the reader is in. It starts as ChapterManager's current chapter and moves in
     * updateChapter and saveBook, and its last_chapter and next_chapter ids decide what the load
     * methods fetch.
     */
    public BookChapter currentBookChapter;
    /**
     * 控制字体大小
     */
    private int text_size;
    /**
     * Title font size in pixels, always text_size plus spToPx(4). setSize is the only place that
     * changes it, together with text_size.
     */
    private int title_size;
    /**
     * 控制行距
     */
    private int mTextInterval;
    /**
     * Title counterpart of mTextInterval, derived from title_size in setSize.
     */
    private int mTitleInterval;
    /**
     * 正文段落距离
     */
    private int mTextPara;
    /**
     * Title counterpart of mTextPara. It is charged once before and once after the title lines in
     * getPage, and initContent uses it for the title's margins.
     */
    private int mTitlePara;

    /**
     * Both paints are used only for measuring: getPage takes their text sizes as line heights and
     * calls breakText to wrap at mPageWidth. Their sizes come from setSize, and until then they
     * keep Paint's default size.
     */
    private Paint mTitlePaint;
    private TextPaint mTextPaint;
    /**
     * Drawn in place of each '\r' that initContent inserts after a newline. It is sized 1 pixel
     * wide by mTextPara plus mTextInterval high, which draws the gap between paragraphs.
     */
    private Drawable space;
    /**
     * Wrapping width for breakText: the screen width less 30dp, for example 1080 - 90 = 990 pixels
     * at a density of 3.
     */
    private int mPageWidth;
    /**
     * Header outside the list; initTopLayout sets the colour and text of its title view.
     */
    private RelativeLayout topLayout;
    private int mDisplayWidth;
    /**
     * Colour int used for every text, line and border this adapter draws. It stays 0 until setSize
     * receives a non-zero bgColor, and 0 as a colour int is fully transparent.
     */
    private int text_color = 0;
    /**
     * 看视频文字
     */
    private String lookVideoText = "点击看视频免30分钟广告";
    //防止多次点击
    private long ClickTime;


    /**
     * When null, loadPageList adds no ad pages and onHolder hides any ad page already in the list.
     */
    public BaseAd baseAd;

    /**
     * Replaces the default video hint with the stored USE_AD_VIDEO_TEXT value and appends " >".
     * The paints are created here without sizes, so firstSet or setSize must follow before
     * loadPageList runs.
     */
    public ReadBookVerAdapter(Book book, ReadActivity readContent, int mPageHeight, List<TxtPage> txtPages, RelativeLayout topLayout) {
        super(txtPages, readContent);
        mContent = readContent;
        this.book = book;
        currentBookChapter = ChapterManager.getInstance().mCurrentChapter;
        this.topLayout = topLayout;
        lookVideoText = ShareUitls.getString(mContent, "USE_AD_VIDEO_TEXT", lookVideoText)+" >";
        mDisplayWidth = ScreenSizeUtils.getInstance(mContent).getScreenWidth();
        mPageWidth = mDisplayWidth - ImageUtil.dp2px(mContent, 30);
        this.mPageHeight = mPageHeight;
        if (mTitlePaint == null) {
            mTitlePaint = new Paint();
            mTitlePaint.setStyle(Paint.Style.FILL_AND_STROKE);
            mTitlePaint.setTypeface(Typeface.DEFAULT_BOLD);
            mTitlePaint.setAntiAlias(true);
        }
        if (mTextPaint == null) {
            mTextPaint = new TextPaint();
            mTextPaint.setAntiAlias(true);
        }
        space = ContextCompat.getDrawable(mContent, R.drawable.shape_book_read_space);
    }

    private TouchListener mTouchListener;

    /**
     * Until a listener is set, onViewClicked returns at once and every button on the pages does
     * nothing.
     */
    public void setTouchListener(TouchListener touchListener) {
        mTouchListener = touchListener;
    }

    /**
     * Stores the position and chapter in the holder for onViewClicked, and marks the chapter read
     * the first time any of its pages is bound. Each handled pageStyle hides the other layouts and
     * shows at most one, which matters because holders are recycled between page types. A
     * pageStyle other than 0, 1, 3 or 4 changes no visibility, so the holder keeps whatever it
     * last showed.
     */
    @Override
    public void onHolder(ViewHolder holder, TxtPage txtPage, int position) {
        holder.position = position;
        holder.bookChapter = ChapterManager.getInstance().getChapter(txtPage.chapterId);
        setIsRead(holder.bookChapter);
        if (txtPage.pageStyle == 0) {
            holder.firstPageLayout.setVisibility(View.GONE);
            holder.adLayout.setVisibility(View.GONE);
            holder.tryLayout.setVisibility(View.GONE);
            holder.contentLayout.setVisibility(View.VISIBLE);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) holder.contentLayout.getLayoutParams();
            // A paid preview page is fixed at one page height. Other text pages fill the parent
            // (MATCH_PARENT), and the author page wraps its content (WRAP_CONTENT) so that
            // tail lines merged in by getPage and the footer still fit.
            if (holder.bookChapter.is_preview==1) {
                //收费章节
                layoutParams.height = mPageHeight;
            } else {
                if(!txtPage.isAuthorPage){
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                }else {
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
            }
            // The minimum height keeps even a wrapping author page at least one screen tall.
            holder.contentLayout.setMinimumHeight(mPageHeight);
            holder.contentLayout.setLayoutParams(layoutParams);
            initContent(holder, txtPage);
        } else if (txtPage.pageStyle == 1) {
            holder.contentLayout.setVisibility(View.GONE);
            holder.adLayout.setVisibility(View.GONE);
            holder.tryLayout.setVisibility(View.GONE);
            holder.firstPageLayout.setVisibility(View.VISIBLE);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) holder.firstPageLayout.getLayoutParams();
            layoutParams.height = mPageHeight;
            holder.firstPageLayout.setLayoutParams(layoutParams);
            initFirstPage(holder);
        } else if (txtPage.pageStyle == 3) {
            holder.firstPageLayout.setVisibility(View.GONE);
            holder.contentLayout.setVisibility(View.GONE);
            holder.tryLayout.setVisibility(View.GONE);
            // For VIP users, or when no baseAd is set, the ad page shows none of its four layouts
            // and the ad binding below is skipped.
            if(baseAd==null|| Constant.USER_IS_VIP){
                holder.adLayout.setVisibility(View.GONE);
                return;
            }else {
                holder.adLayout.setVisibility(View.VISIBLE);
            }
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) holder.adLayout.getLayoutParams();
            layoutParams.height = mPageHeight;
            holder.adLayout.setLayoutParams(layoutParams);

            //广告
            if(Constant.getIsUseVideoAd(mContent)){
                // The hint uses the page text colour at 60% opacity, and the whole string is
                // underlined.
                holder.adVideoTips.setVisibility(View.VISIBLE);
                holder.adVideoTips.setTextColor(text_color);
                holder.adVideoTips.setAlpha(0.6f);
                SpannableString spannableString = new SpannableString(lookVideoText);
                spannableString.setSpan(new UnderlineSpan(), 0, lookVideoText.length(), 1);
                holder.adVideoTips.setText(spannableString);
            }
            // ad_type 1 always goes through baseAd.setAd. Other types use the activity's preloaded
            // express ads when there are any, and bind the ad listener only after rendering calls
            // back; with none, they also fall back to baseAd.setAd.
            if (baseAd.ad_type==1){
                baseAd.setAd(mContent,holder.adShowLayout,-1);
            }else {
                if(mContent.ttAdShow!=null&&mContent.ttAdShow.ttNativeExpressAds!=null&&!mContent.ttAdShow.ttNativeExpressAds.isEmpty()){
                    mContent.ttAdShow.renderAd(true,null, holder.adShowLayout, new BaseAd.GetAdShowBitmap() {
                        @Override
                        public void getAdShowBitmap(View bitmap, int price) {
                            mContent.ttAdShow.bindAdListener(mContent,baseAd,holder.adShowLayout);
                        }
                    });
                }else {
                    baseAd.setAd(mContent,holder.adShowLayout,-1);
                }
            }
        } else if (txtPage.pageStyle == 4) {
            holder.firstPageLayout.setVisibility(View.GONE);
            holder.contentLayout.setVisibility(View.GONE);
            holder.adLayout.setVisibility(View.GONE);
            holder.tryLayout.setVisibility(View.VISIBLE);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) holder.tryLayout.getLayoutParams();
            layoutParams.height = mPageHeight;
            holder.tryLayout.setLayoutParams(layoutParams);
            // The text and the outlined try button follow text_color, so the page matches the
            // current reading colours.
            holder.tryTips.setTextColor(text_color);
            holder.tryText.setTextColor(text_color);
            holder.tryText.setBackground(MyShape.setMyshapeStroke(mContent, 40, 1, text_color, 0));
        }
    }


    @Override
    public ViewHolder onCreateHolder() {
        return new ViewHolder(getViewByRes(R.layout.item_readbook_ver));
    }


    /**
     * Shows the book name when txtPage is null, is the cover page or starts with title lines, and
     * the current chapter title otherwise. Every call inside this adapter passes null, so those
     * calls always set the book name, and only outside callers can reach the chapter-title branch.
     */
    public void initTopLayout(TxtPage txtPage) {
        TextView topTitle = topLayout.findViewById(R.id.read_SCRecyclerView_top_title);
        topTitle.setTextColor(text_color);
        if (txtPage == null || txtPage.pageStyle == 1 || txtPage.titleLines > 0) {
            topTitle.setText(book.name);
        } else if (currentBookChapter != null) {
            topTitle.setText(currentBookChapter.chapter_title);
        }
    }

    /**
     * Sizes the cover to two fifths of the screen width in a 3:4 shape, so 1080 wide gives 432 by
     * 576. The author note block takes priority over the plain author line. A note that is empty,
     * the text "null" or a single space counts as absent, and the author name is tested the same
     * way.
     */
    @SuppressLint("SetTextI18n")
    private void initFirstPage(ViewHolder holder) {
        ViewGroup.LayoutParams layoutParams = holder.firstCoverImage.getLayoutParams();
        layoutParams.width = mDisplayWidth * 2 / 5;
        layoutParams.height = layoutParams.width * 4 / 3;
        holder.firstCoverImage.setLayoutParams(layoutParams);
        Glide.with(mContent).load(book.cover).error( R.mipmap.icon_image_def).into(holder.firstCoverImage);
        holder.firstAuthorTexts.get(0).setTextColor(text_color);
        holder.firstAuthorTexts.get(0).setText(book.getName());
        if (!TextUtils.isEmpty(book.author_note) && !book.author_note.equals("null") && !book.author_note.equals(" ")) {
            holder.firstAuthorTexts.get(1).setVisibility(View.GONE);
            holder.firstAuthorNoteLayout.setVisibility(View.VISIBLE);
            holder.firstAuthorTexts.get(2).setTextColor(text_color);
            holder.firstAuthorTexts.get(3).setTextColor(text_color);
            holder.firstAuthorTexts.get(2).setText(book.author_note);
            holder.firstAuthorTexts.get(3).setText("—" + book.author_name);
        } else {
            holder.firstAuthorNoteLayout.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(book.author) && !book.author.equals("null") && !book.author.equals(" ")) {
                holder.firstAuthorTexts.get(1).setVisibility(View.VISIBLE);
                holder.firstAuthorTexts.get(1).setTextColor(text_color);
                holder.firstAuthorTexts.get(1).setText(book.author + LanguageUtil.getString(mContent, R.string.ReadActivity_works));
            } else {
                holder.firstAuthorTexts.get(1).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fills a text page. The title view gets the first titleLines lines, the body gets the page
     * text with paragraph gaps, and the footer shows either the purchase panel for preview
     * chapters or, on author pages, the author words and reward row. The margins and line spacings
     * here use the same values getPage spent from its budget, so changing one without the other
     * makes text overflow or leaves gaps.
     */
    @SuppressLint("SetTextI18n")
    private void initContent(ViewHolder holder, TxtPage txtPage) {
        StringBuilder stringBuilder = new StringBuilder();
        if (txtPage.titleLines != 0) {
            //标题
            holder.contentTexts.get(0).setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams titleParams = (RelativeLayout.LayoutParams) holder.contentTexts.get(0).getLayoutParams();
            titleParams.topMargin = mTitlePara;
            // The bottom margin adds mTextPara to the title's own gap, so the first body line sits
            // one paragraph gap below the title.
            titleParams.bottomMargin = mTitlePara + mTextPara;
            holder.contentTexts.get(0).setLayoutParams(titleParams);
            holder.contentTexts.get(0).setTextColor(text_color);
            holder.contentTexts.get(0).setTextSize(TypedValue.COMPLEX_UNIT_PX, title_size);
            holder.contentTexts.get(0).setLineSpacing(mTitleInterval, 0.85f);
            for (int i = 0; i < txtPage.titleLines; i++) {
                stringBuilder.append(txtPage.lines.get(i));
            }
            holder.contentTexts.get(0).setText(stringBuilder.toString());
        } else {
            //非标题
            holder.contentTexts.get(0).setVisibility(View.GONE);
            RelativeLayout.LayoutParams titleParams = (RelativeLayout.LayoutParams) holder.contentTexts.get(1).getLayoutParams();
            // With no title, the body starts half a line interval down, for example 18 pixels when
            // mTextInterval is 36.
            titleParams.topMargin = mTextInterval / 2;
            holder.contentTexts.get(1).setLayoutParams(titleParams);
        }
        if (txtPage.lines != null && !txtPage.lines.isEmpty() && !TextUtils.isEmpty(txtPage.getLineTexts())) {
            // Each newline becomes a newline plus '\r', and the loop turns every '\r' into the
            // 1-pixel-wide space drawable. So each paragraph break adds a gap of mTextPara +
            // mTextInterval, for example 72 + 36 = 108 pixels at text size 48 and line mode 1.5.
            // The bounds are set once before the loop because every span shares the same drawable.
            SpannableString spannableString = new SpannableString(txtPage.getLineTexts().replaceAll("\\n", "\n\r"));
            space.setBounds(0, 0, 1, mTextPara + mTextInterval);
            int length = spannableString.length();
            for (int i = 0; i < length; i++) {
                if (spannableString.charAt(i) == '\r') {
                    spannableString.setSpan(new ImageSpan(space), i, i + 1, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            holder.contentTexts.get(1).setText(spannableString);
            holder.contentTexts.get(1).setTextColor(text_color);
            holder.contentTexts.get(1).setTextSize(TypedValue.COMPLEX_UNIT_PX, text_size);
            // The added spacing is mTextInterval per line, while the 0.8 multiplier shrinks the
            // font's own line height; the title uses 0.85 instead.
            holder.contentTexts.get(1).setLineSpacing(mTextInterval, 0.8f);
        }
        // Preview chapters always get the purchase panel and never the author footer. The
        // single-chapter button shows the chapter's price in brackets after its label.
        if (holder.bookChapter.is_preview==1) {
            //付费章节
            holder.bottomLayouts.get(0).setVisibility(View.GONE);
            holder.purchaseLayout.setVisibility(View.VISIBLE);
            holder.purchaseLayoutLines.get(0).setBackgroundColor(text_color);
            holder.purchaseLayoutLines.get(1).setBackgroundColor(text_color);
            holder.purchaseLayoutTitle.setTextColor(text_color);
            holder.singlePurchase.setText(LanguageUtil.getString(mContent, R.string.ReadActivity_buy) + "（" + holder.bookChapter.chapter_price + "）");
            holder.singlePurchase.setBorder(text_color, new int[]{2, 2, 2, 2}, new int[]{6, 6, 6, 6});
            holder.volumePurchase.setBorder(text_color, new int[]{2, 2, 2, 2}, new int[]{6, 6, 6, 6});
        } else {
            holder.purchaseLayout.setVisibility(View.GONE);
            // Only pages that getPage marked isAuthorPage get the author words and reward row,
            // placed 30dp below the text.
            if (txtPage.isAuthorPage) {
                holder.bottomLayouts.get(0).setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams bottomParams = (RelativeLayout.LayoutParams) holder.bottomLayouts.get(0).getLayoutParams();
                bottomParams.topMargin = ImageUtil.dp2px(activity, 30);
                holder.bottomLayouts.get(0).setLayoutParams(bottomParams);
                initAuthorWordsLayout(holder.bookChapter, holder);
                initRewardLayout(holder.bookChapter, holder);
            } else {
                holder.bottomLayouts.get(0).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Decides which of three cells to show: index 0 reward, 1 monthly ticket, 2 comment. Divider 0
     * is shown or hidden with the reward cell and divider 1 with the comment cell. Reward and
     * ticket count only when their number is non-null and the matching switch returns 1, while
     * comment needs only a non-null number. With none of the three, the whole row is hidden; a
     * null chapter leaves the row as the recycled holder had it.
     */
    public void initRewardLayout(BookChapter bookChapter, ViewHolder holder) {
        if (bookChapter != null) {
            if ((bookChapter.reward_num != null && Constant.getRewardSwitch(mContent) == 1)
                    || (bookChapter.ticket_num != null && Constant.getMonthlyTicket(mContent) == 1)
                    || bookChapter.comment_num != null) {
                //有内容
                holder.bottomLayouts.get(2).setVisibility(View.VISIBLE);
                holder.bottomRewardLines.get(0).setBackgroundColor(text_color);
                holder.bottomRewardLines.get(1).setBackgroundColor(text_color);
                // This branch covers rows where reward or ticket is on. The else branch at the end
                // handles a row with only the comment cell.
                if ((bookChapter.reward_num != null && Constant.getRewardSwitch(mContent) == 1)
                        || (bookChapter.ticket_num != null && Constant.getMonthlyTicket(mContent) == 1)) {
                    // Here at least two cells can appear, so each cell and its divider is set on
                    // its own.
                    if ((bookChapter.ticket_num != null && Constant.getMonthlyTicket(mContent) == 1) || bookChapter.comment_num != null) {//有两个或者三个
                        if (bookChapter.reward_num != null && Constant.getRewardSwitch(mContent) == 1) {
                            //有打赏
                            holder.bottomRewardLayouts.get(0).setVisibility(View.VISIBLE);
                            holder.bottomRewardLines.get(0).setVisibility(View.VISIBLE);
                            holder.bottomRewardTexts.get(0).setTextColor(text_color);
                            holder.bottomRewardTexts.get(1).setTextColor(text_color);
                            holder.bottomRewardTexts.get(1).setText(bookChapter.reward_num);
                        } else {
                            holder.bottomRewardLayouts.get(0).setVisibility(View.GONE);
                            holder.bottomRewardLines.get(0).setVisibility(View.GONE);
                        }
                        if (bookChapter.ticket_num != null && Constant.getMonthlyTicket(mContent) == 1) {
                            holder.bottomRewardLayouts.get(1).setVisibility(View.VISIBLE);
                            holder.bottomRewardTexts.get(2).setTextColor(text_color);
                            holder.bottomRewardTexts.get(3).setTextColor(text_color);
                            holder.bottomRewardTexts.get(3).setText(bookChapter.ticket_num);
                        } else {
                            holder.bottomRewardLayouts.get(1).setVisibility(View.GONE);
                        }
                        if (bookChapter.comment_num == null) {
                            holder.bottomRewardLayouts.get(2).setVisibility(View.GONE);
                            holder.bottomRewardLines.get(1).setVisibility(View.GONE);
                        } else {
                            holder.bottomRewardLayouts.get(2).setVisibility(View.VISIBLE);
                            holder.bottomRewardLines.get(1).setVisibility(View.VISIBLE);
                            holder.bottomRewardTexts.get(4).setTextColor(text_color);
                            holder.bottomRewardTexts.get(5).setTextColor(text_color);
                            holder.bottomRewardTexts.get(5).setText(bookChapter.comment_num);
                        }
                    } else {//只有一个打赏
                        // This branch is reached only with reward on, ticket off and no comment
                        // number, so the other two cells and both dividers are removed.
                        holder.bottomRewardLayouts.get(1).setVisibility(View.GONE);
                        holder.bottomRewardLayouts.get(2).setVisibility(View.GONE);
                        holder.bottomRewardLines.get(0).setVisibility(View.GONE);
                        holder.bottomRewardLines.get(1).setVisibility(View.GONE);
                        if (bookChapter.reward_num == null) {
                            holder.bottomRewardLayouts.get(0).setVisibility(View.GONE);
                        } else {
                            holder.bottomRewardLayouts.get(0).setVisibility(View.VISIBLE);
                            holder.bottomRewardTexts.get(0).setTextColor(text_color);
                            holder.bottomRewardTexts.get(1).setTextColor(text_color);
                            holder.bottomRewardTexts.get(1).setText(bookChapter.reward_num);
                        }
                    }
                } else {//只有评论
                    holder.bottomRewardLayouts.get(0).setVisibility(View.GONE);
                    holder.bottomRewardLayouts.get(1).setVisibility(View.GONE);
                    holder.bottomRewardLines.get(0).setVisibility(View.GONE);
                    holder.bottomRewardLines.get(1).setVisibility(View.GONE);
                    if (bookChapter.comment_num == null) {
                        holder.bottomRewardLayouts.get(2).setVisibility(View.GONE);
                    } else {
                        holder.bottomRewardLayouts.get(2).setVisibility(View.VISIBLE);
                        holder.bottomRewardTexts.get(4).setTextColor(text_color);
                        holder.bottomRewardTexts.get(5).setTextColor(text_color);
                        holder.bottomRewardTexts.get(5).setText(bookChapter.comment_num);
                    }
                }
            } else {
                holder.bottomLayouts.get(2).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the chapter's author note with the book's author name and avatar, on a 5dp rounded
     * background in text_color with 30 passed as the alpha. A null or empty note hides the whole
     * block.
     */
    public void initAuthorWordsLayout(BookChapter bookChapter, ViewHolder holder) {
        if (bookChapter.author_note == null || TextUtils.isEmpty(bookChapter.author_note)) {
            holder.bottomLayouts.get(1).setVisibility(View.GONE);
        } else {
            holder.bottomLayouts.get(1).setVisibility(View.VISIBLE);
            MyGlide.GlideImageHeadNoSize(mContent, book.author_avatar, holder.bottomAuthorImage);
            holder.bottomAuthorLayout.setBackground(MyShape.setMyShapeWithAlpha(ImageUtil.dp2px(mContent, 5), text_color, 30));
            holder.bottomAuthorLine.setBackgroundColor(text_color);
            holder.bottomAuthorTexts.get(0).setTextColor(text_color);
            holder.bottomAuthorTexts.get(0).setText(book.author_name);
            holder.bottomAuthorTexts.get(1).setTextColor(text_color);
            holder.bottomAuthorTexts.get(2).setTextColor(text_color);
            holder.bottomAuthorTexts.get(2).setText(bookChapter.author_note);
        }
    }


    /**
     * Applies the saved settings without refreshing the list, and night mode replaces the saved
     * page style's colours. It passes the saved text size and line mode, which is what gives the
     * paints and the spacings their values.
     */
    public void firstSet(ReadSettingManager readSettingManager) {
        if (readSettingManager.isNightMode()) {
            setSize(false, PageStyle.NIGHT.getFontColor(), PageStyle.NIGHT.getBgColor(),
                    readSettingManager.getTextSize(), readSettingManager.getLineSpacingMode());
        } else {
            setSize(false, readSettingManager.getPageStyle().getFontColor(), readSettingManager.getPageStyle().getBgColor(),
                    readSettingManager.getTextSize(), readSettingManager.getLineSpacingMode());
        }
    }

    /**
     * 设置背景、文字颜色、字号和行距，传0的项不更改
     *
     * @param updateList 是否刷新列表
     * @param text_size  字号，0为不更改
     * @param lineMode   行距倍数，0为不更改
     */
    public void setSize(boolean updateList, int fontColor, int bgColor, int text_size, float lineMode) {
        // Both colours are resource ids resolved through ContextCompat. The background of the
        // activity's first scroll layout is updated when fontColor is non-zero, and text_color is
        // updated when bgColor is non-zero.
        if (fontColor != 0 || bgColor != 0) {
            if (fontColor != 0) {
                // The BG_0 style, recognised by its font colour, uses the read_def_bg image
                // instead of a plain colour. The colour is cleared to 0 before the image is set.
                if (fontColor == PageStyle.BG_0.getFontColor()) {
                    mContent.scRecyclerViewLayouts.get(0).setBackgroundColor(0);
                    mContent.scRecyclerViewLayouts.get(0).setBackground(ContextCompat.getDrawable(mContent, R.mipmap.read_def_bg));
                } else {
                    mContent.scRecyclerViewLayouts.get(0).setBackground(null);
                    mContent.scRecyclerViewLayouts.get(0).setBackgroundColor(ContextCompat.getColor(mContent, bgColor));
                }
            }
            if (bgColor != 0) {
                this.text_color = ContextCompat.getColor(mContent, fontColor);
            }
            if (updateList) {
                notifyDataSetChanged();
            }
        }
        // title_size is always spToPx(4) larger than text_size. When updateList is true,
        // startScrollPageMode runs for the current chapter, because the existing pages were
        // measured with the old size.
        if (text_size != 0) {
            this.text_size = text_size;
            this.title_size = ScreenUtils.spToPx(4) + text_size;
            if (mTitlePaint != null) {
                mTitlePaint.setTextSize(title_size);
            }
            if (mTextPaint != null) {
                mTextPaint.setTextSize(text_size);
            }
            if (updateList)
                mContent.startScrollPageMode(currentBookChapter, false, true, false);
        }
        if (lineMode != 0) {
            // The spacings come from whatever text_size and title_size hold at this point, so a
            // line mode given before any size gives all zeros. Example: text_size 48 and line mode
            // 1.5 give an interval of 36 and a paragraph gap of 72. With title_size 60 the title
            // gets 45 and 90, and the int cast truncates, so 50 at 1.5 gives an interval of 37.
            mTextInterval = (int) ((this.text_size * lineMode) / 2);
            mTitleInterval = (int) ((title_size * lineMode) / 2);
            mTextPara = (int) (this.text_size * lineMode);
            mTitlePara = (int) (title_size * lineMode);
            if (updateList)
                mContent.startScrollPageMode(currentBookChapter, false, true, false);
        }
        // Always runs, so the header picks up a new text_color even when updateList is false.
        initTopLayout(null);
    }


    /**
     * 切换夜间或日间样式
     *
     * @param updateList 是否刷新列表
     * @param isNight    是否夜间模式
     */
    public void setNightMode(boolean updateList, boolean isNight) {
        if (isNight) {
            setSize(updateList, PageStyle.NIGHT.getFontColor(), PageStyle.NIGHT.getBgColor(), 0, 0);
        } else {
            // Leaving night mode restores the last light page style. Passing 0 for size and line
            // mode leaves the text metrics as they are, so no repagination happens.
            setSize(updateList, ReadSettingManager.getInstance().getLastLightPageStyle().getFontColor(), ReadSettingManager.getInstance().getLastLightPageStyle().getBgColor(), 0, 0);
        }
    }
    ///////////////////////////////////////////跳转刷新/////////////////////////////////////////////////////

    public TxtPage currentTxtPage;

    /**
     * Saves progress at currentTxtPage and then rebuilds the scroll view from currentBookChapter.
     * saveBook may first replace currentBookChapter with the chapter of that page.
     */
    public void startTxtPageBean() {
        saveBook(currentTxtPage);
        mContent.startScrollPageMode(currentBookChapter, false, true, false);
    }

    /**
     * Returns one default TxtPage when the chapter file is absent or any exception occurs. The ad
     * step runs only for non-preview chapters and non-VIP users, with baseAd set, ads not closed
     * by the activity and a network connection.
     */
    public List<TxtPage> loadPageList(BookChapter bookChapter) {
        List<TxtPage> pages = new ArrayList<>();
        try {
            if (!FileManager.isExistLocalBookTxtPath(bookChapter)) {
                pages.add(new TxtPage());
                return pages;
            }
            // getPage closes this reader in its finally block.
            BufferedReader br = new BufferedReader(new FileReader(bookChapter.getChapter_path()));
            pages.addAll(getPage(bookChapter, br));
            //不是收费章节，不是vip用户，有广告，并且有网络时，每隔固定页数插入一页广告
            if (bookChapter.is_preview==0&&!Constant.USER_IS_VIP&&baseAd!=null&&!mContent.isCloseAd&&!pages.isEmpty()&&InternetUtils.internet(mContent)){
                // Puts an ad page after every adPageSize-th text page and renumbers positions to
                // the new indices. With adPageSize 5 and 12 pages the result is pages 0-4, ad,
                // pages 5-9, ad, pages 10-11: 14 entries in all. Ten pages would end with an ad.
                // With fewer pages than adPageSize the division gives 0, and the original list is
                // returned without ads.
                int adPageSize=Constant.getReadAdCenterPage(mContent);
                List<TxtPage> txtPageList=new ArrayList<>();
                if ((pages.size()/adPageSize)>0){
                    for (int i = 0; i < pages.size(); i++) {
                        TxtPage txtPage=pages.get(i);
                        txtPage.position=txtPageList.size();
                        txtPageList.add(txtPage);
                        if ((i+1)%adPageSize==0){
                            txtPageList.add(getNewEmptyPage(bookChapter.chapter_id,txtPageList.size(),3));
                        }
                    }
                    return txtPageList;
                }
            }
            return pages;
        } catch (Exception e) {
            pages.add(new TxtPage());
            return pages;
        }
    }

    /**
     * Splits a chapter into pages using a height budget, rHeight. Each wrapped line costs its
     * paint's text size plus the line interval, the title also costs mTitlePara before it, and
     * each body paragraph ends by swapping its last interval for the paragraph gap. The chapter
     * title is processed first, then the file line by line until readLine returns null. Any
     * exception ends paging with the pages collected so far, and the reader is closed in finally.
     */
    private List<TxtPage> getPage(BookChapter bookChapter, BufferedReader br) {
        List<TxtPage> chapterTxtPages = new ArrayList<>();
        List<String> lines = new ArrayList<>();
        int rHeight;
        String paragraph;
        // Preview chapters budget only half a page for text, while onHolder still gives their
        // pages a full page height and initContent adds the purchase panel.
        if (bookChapter.is_preview==0){
            rHeight = mPageHeight;
        }else {
            rHeight=mPageHeight/2;
        }
        paragraph = bookChapter.getChapter_title();
        boolean isTitle = true;
        int titleLines = 0;
        try {
            //首章前插入书籍首页
            if (bookChapter.display_order == 0 && bookChapter.last_chapter == 0 && chapterTxtPages.size() == 0) {
                // The cover page (style 1) goes in front of a chapter with display_order 0 and no
                // previous chapter. The size check is always true here because the list was just
                // created.
                chapterTxtPages.add(getNewEmptyPage(bookChapter.getChapter_id(), chapterTxtPages.size(), 1));
            }
            while (true) {
                if (!isTitle) {
                    paragraph = br.readLine();
                    if (paragraph == null) {
                        if (lines.size() != 0) {
                            TxtPage page = new TxtPage();
                            page.chapterId = bookChapter.chapter_id;
                            page.position = chapterTxtPages.size();
                            page.title = StringUtils.convertCC(bookChapter.getChapter_title(), activity);
                            page.lines = new ArrayList<>(lines);
                            page.titleLines = titleLines;
                            // For a normal chapter, the leftover lines become the author page.
                            // They are merged into the previous page instead when more than half
                            // the budget is still free, the page holds no title lines and the
                            // chapter has a title; that previous page then gets the footer and is
                            // shown with wrapping height. Example: with mPageHeight 1000 and
                            // rHeight 640 after two short lines, the two lines are merged.
                            if (bookChapter.is_preview==0){
                                //章末页
                                if (rHeight > mPageHeight / 2 && titleLines <= 0 && !TextUtils.isEmpty(bookChapter.getChapter_title())){
                                    //空余的超过一半位置，并且不是标题
                                    TxtPage oldPage=chapterTxtPages.get(chapterTxtPages.size()-1);
                                    oldPage.isAuthorPage = true;
                                    oldPage.lines.addAll(lines);
                                }else {
                                    page.isAuthorPage = true;
                                    chapterTxtPages.add(page);
                                }
                            }else {
                                // A preview chapter keeps at most one text page, or two entries
                                // for the first chapter where the cover comes first, and any lines
                                // beyond that are dropped.
                                if (( bookChapter.display_order == 0 && bookChapter.last_chapter == 0)){
                                    if (chapterTxtPages.size()<2){
                                        //首章预览
                                        chapterTxtPages.add(page);
                                    }
                                }else {
                                    if (chapterTxtPages.size()<1){
                                        //章节预览
                                        chapterTxtPages.add(page);
                                    }
                                }
                            }
                            //新的page，清空该lines
                            lines.clear();
                        } else {
                            // With no leftover lines, the last page already cut becomes the author
                            // page instead.
                            if (bookChapter.is_preview==0){
                                chapterTxtPages.get(chapterTxtPages.size() - 1).isAuthorPage = true;
                            }

                        }
                        break;
                    }
                }
                paragraph = StringUtils.convertCC(paragraph, mContent);
                if (!isTitle) {
                    // All whitespace is removed, including spaces inside the line, and blank lines
                    // are skipped. The rest is indented with two spaces, ended with a newline and
                    // converted to full-width characters, so the stored lines are exactly the text
                    // that is measured.
                    paragraph = paragraph.replaceAll("\\s", "");
                    if (paragraph.equals("")) {
                        continue;
                    }
                    paragraph = StringUtils.halfToFull("  " + paragraph + "\n");
                } else {
                    // The title's top gap is charged once, before its first line.
                    rHeight -= mTitlePara;
                }
                // Loops until the paragraph is used up. The line height is charged before the fit
                // check; if that empties the budget, the collected lines become a page, the budget
                // resets and the same remaining text is tried again on the new page. Example with
                // size 48 and interval 36 on a budget of 1000: the twelfth line still fits (1000 -
                // 11 x 84 - 48 = 28 > 0), and the thirteenth check gives -8 - 48 <= 0, which
                // starts a new page.
                while (paragraph.length() > 0) {
                    int breakNum;
                    if (isTitle) {
                        rHeight -= mTitlePaint.getTextSize();
                    } else {
                        rHeight -= mTextPaint.getTextSize();
                    }
                    if (rHeight <= 0) {
                        TxtPage page = new TxtPage();
                        page.chapterId = bookChapter.chapter_id;
                        page.position = chapterTxtPages.size();
                        page.title = StringUtils.convertCC(bookChapter.getChapter_title(), mContent);
                        page.lines = new ArrayList<>(lines);
                        page.titleLines = titleLines;
                        chapterTxtPages.add(page);
                        lines.clear();
                        // A preview chapter returns at its first cut, because after the cut it
                        // already holds one text page, or the cover plus one page for the first
                        // chapter.
                        if (bookChapter.is_preview==0){
                            rHeight = mPageHeight;
                        }else {
                            if (( bookChapter.display_order == 0 && bookChapter.last_chapter == 0)){
                                if (chapterTxtPages.size()>=2){
                                    //首章预览
                                    return chapterTxtPages;
                                }
                            }else {
                                if (chapterTxtPages.size()>=1){
                                    //章节预览
                                    return chapterTxtPages;
                                }
                            }
                        }
                        // Title lines count only for the page they were cut into, so later pages
                        // of the chapter start with titleLines 0.
                        titleLines = 0;
                        continue;
                    }
                    if (isTitle) {
                        // breakText returns how many leading characters fit within mPageWidth,
                        // measuring forward.
                        breakNum = mTitlePaint.breakText(paragraph, true, mPageWidth, null);
                    } else {
                        breakNum = mTextPaint.breakText(paragraph, true, mPageWidth, null);
                    }
                    String add = paragraph.substring(0, breakNum);
                    // A piece that is only the trailing newline adds no line and no interval,
                    // although its text size was already charged above.
                    if (!add.equals("\n")){
                        lines.add(add);
                        if (isTitle) {
                            titleLines += 1;
                            rHeight -= mTitleInterval;
                        } else {
                            rHeight -= mTextInterval;
                        }
                    }
                    paragraph = paragraph.substring(breakNum);
                }

                if (!isTitle && lines.size() != 0) {
                    // After a body paragraph, the last interval is swapped for the paragraph gap:
                    // with a gap of 72 and an interval of 36, the budget drops by another 36.
                    rHeight = rHeight - mTextPara + mTextInterval;
                }

                if (isTitle) {
                    // After the title, the same swap uses the title's gap and interval, and from
                    // then on lines come from the file.
                    rHeight = rHeight - mTitlePara + mTitleInterval;
                    isTitle = false;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                br.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return chapterTxtPages;
    }


    /**
     * Builds a page with no text whose pageStyle picks the layout onHolder uses. titleLines is -1,
     * so initTopLayout's titleLines > 0 test fails for it. Ad pages get a random AdPosition that
     * is true about half the time.
     */
    public TxtPage getNewEmptyPage(long chapter_id, int position, int pageStyle) {
        TxtPage page = new TxtPage();
        page.chapterId = chapter_id;
        page.pageStyle = pageStyle;
        page.position = position;
        page.title = "";
        page.lines = new ArrayList<>();
        page.titleLines = -1;
        if (pageStyle==3){
            page.AdPosition=Math.random()<0.5;
        }
        return page;
    }

    /**
     * Saves a chapter's read flag only when it first changes from 0 to 1, so binding pages of a
     * chapter already read writes nothing. A null chapter is ignored.
     */
    private void setIsRead(BookChapter bookChapter) {
        if (bookChapter != null && bookChapter.is_read == 0) {
            bookChapter.is_read = 1;
            ObjectBoxUtils.addData(bookChapter, BookChapter.class);
            addReadHistory(bookChapter);
        }
    }


    /**
     * History is recorded only for book ids below Constant.LOCAL_BOOKID.
     */
    private void addReadHistory(BookChapter bookChapter) {
        if (book.book_id < Constant.LOCAL_BOOKID) {
            ReadHistory.addReadHistory(mContent, 0, book.book_id, bookChapter.chapter_id);
        }
    }


    //////////////////////////////////////////////跳转加载/////////////////////////////////////////////////////

    /**
     * 保存当前页面
     */
    public void saveBook(TxtPage txtPage) {
        // Does nothing when txtPage or book is null. Otherwise it marks the book read and stores
        // its current chapter, then stores in the chapter's PagePos the character offset of the
        // page text within the chapter content. It posts RefreshShelfCurrent and makes this
        // chapter ChapterManager's current one. PagePos is 0 for a page at position 0 or a style 4
        // page, and -1 when the page text is not found in the content.
        if(txtPage!=null&&book!=null){
            currentBookChapter = ChapterManager.getInstance().getChapter(txtPage.chapterId);
            book.is_read = 1;
            book.isRecommend = false;
            book.current_chapter_id = currentBookChapter.chapter_id;
            ObjectBoxUtils.addData(book, Book.class);
            int PagePos = 0;
            // indexOf and lastIndexOf mark the first and last entries equal to txtPage; with the
            // chapter-id lookups used across this adapter, this range is the chapter's pages. The
            // loop below indexes this sublist by page position.
            if (txtPage.position != 0 && txtPage.pageStyle != 4) {
                int startPosition = list.indexOf(txtPage);
                int endPosition = list.lastIndexOf(txtPage);
                if (startPosition != -1 && endPosition != -1) {
                    List<TxtPage> txtPages = list.subList(startPosition, endPosition + 1);
                    String currentContent = ChapterManager.getInstance().getChapterContent(txtPages);
                    if (!TextUtils.isEmpty(currentContent)) {
                        //非正文页时，取前面最近的正文页来定位进度
                        TxtPage preLastPage = null;
                        // For an ad or other non-text page, the nearest earlier text page supplies
                        // the offset; for example, an ad at position 5 after text page 4 uses page
                        // 4's text.
                        if(txtPage.pageStyle!=0){
                            for (int i = txtPage.position-1; i >= 0; i--) {
                                if(txtPages.get(i).pageStyle==0){
                                    preLastPage=txtPages.get(i);
                                    break;
                                }
                            }
                        }else {
                            preLastPage=txtPage;
                        }
                        String cacheText = "";
                        if (preLastPage!=null){
                            cacheText = preLastPage.getLineTexts();
                        }
                        if (!TextUtils.isEmpty(cacheText)) {
                            PagePos = currentContent.indexOf(cacheText);
                        }
                    }
                }
            }
            currentBookChapter.PagePos = PagePos;
            ObjectBoxUtils.addData(currentBookChapter, BookChapter.class);
            EventBus.getDefault().post(new RefreshShelfCurrent(0,book));
            ChapterManager.getInstance().mCurrentChapter = currentBookChapter;
        }

    }


    /**
     * 前一章
     * isClick 是否用户点击进入
     */
    public void getLoadUp(boolean isLoadMore, boolean isClick) {
        // Moves to the previous chapter. mContent.isRefresh acts as a lock, so only one load at
        // the top runs at a time, and it is cleared on each return below or at the end of the
        // callback. If the chapter is already in the list, this only refreshes, scrolls there when
        // isLoadMore is true and updates chapter state. Otherwise notfindChapter fetches the
        // chapter and its pages are added at the front.
        if (mContent.isRefresh) {
            return;
        }
        mContent.isRefresh = true;

        //存在章节信息和列表
        if (currentBookChapter != null && !list.isEmpty()) {
            int loadChapterLastPosition = mContent.readLayoutManager.findLastVisibleItemPosition();
            long loadChapterId = currentBookChapter.last_chapter;
            //没有前一章
            if (loadChapterId == 0) {
                mContent.isRefresh = false;
                //通过当前位置判断是否真的是第一个位置
                if (loadChapterLastPosition == 0 && !isLoadMore) {
                    MyToash.ToashError(activity, LanguageUtil.getString(activity, R.string.ReadActivity_startpage));
                }
                return;
            }
            //章节
            final BookChapter bookChapter = ChapterManager.getInstance().getChapter(loadChapterId);
            if (list.contains(new TxtPage(loadChapterId))) {
                mContent.isRefresh = false;
                //章节已存在就刷新一下适配器。
                notifyDataSetChanged();
                //定位该位置
                if (isLoadMore) {
                    mContent.readLayoutManager.scrollToPositionWithOffset(list.indexOf(new TxtPage(loadChapterId)), 0);
                }
                updateChapter(true, isLoadMore, bookChapter, loadChapterId);
            } else {
                Constant.LordNext = true;
                ChapterManager.notfindChapter(bookChapter, new ChapterManager.ChapterDownload() {
                    @Override
                    public void finish(boolean isLoadLoc) {
                        int loadChapterFirstPosition;
                        //获取本地信息
                        if (isLoadLoc) {
                            //获取本地页
                            List<TxtPage> tempList = loadPageList(bookChapter);
                            // Adding pages at the front shifts the old first item to index
                            // tempList.size(); for example, 8 new pages move the old item 0 to 8.
                            // Scrolling there keeps the reader on the page they were on before the
                            // scroll below.
                            loadChapterFirstPosition = tempList.size();
                            list.addAll(0, tempList);
                        } else {
                            loadChapterFirstPosition = 1;
                            // When notfindChapter finishes with false, one style 4 page is added
                            // for the chapter, so the old first item moves by one.
                            list.add(0, getNewEmptyPage(bookChapter.chapter_id, 0, 4));
                        }
                        //刷新列表
                        notifyDataSetChanged();
                        if (!isLoadMore) {
                            //原页面
                            mContent.readLayoutManager.scrollToPositionWithOffset(loadChapterFirstPosition, 0);

                            // A user click scrolls up by one page less 30dp; otherwise the list
                            // moves up by only 5 pixels.
                            if (isClick) {
                                //用户点击，则滑出一个窗口高度
                                mContent.recyclerView.smoothScrollBy(0, -(mPageHeight - ImageUtil.dp2px(mContent, 30)));
                            } else {
                                mContent.recyclerView.smoothScrollBy(0, -5);
                            }
                        } else {
                            mContent.readLayoutManager.scrollToPositionWithOffset(0, 0);
                        }
                        //更新章节信息
                        updateChapter(true, isLoadMore, bookChapter, loadChapterId);
                        //恢复
                        mContent.isRefresh = false;
                    }
                });
            }
        } else {
            mContent.isRefresh = false;
        }
    }


    /**
     * 后一章
     * isClick 是否用户点击进入
     */
    public void getLoadDown(boolean isLoadMore, boolean isClick) {
        // Works like getLoadUp for the next chapter, with mContent.isLoadMore as its lock. With no
        // next chapter, the last item visible and isLoadMore false, it opens the end screen
        // instead of showing a toast.
        if (mContent.isLoadMore) {
            return;
        }
        mContent.isLoadMore = true;
        //存在章节信息和列表
        if (currentBookChapter != null && !list.isEmpty()) {
            int loadChapterLastPosition = mContent.readLayoutManager.findLastVisibleItemPosition();
            long loadChapterId = currentBookChapter.next_chapter;
            //没有后一章
            if (loadChapterId == 0) {
                mContent.isLoadMore = false;
                //通过当前位置判断是否真的是最后一个位置
                if (loadChapterLastPosition == list.size() - 1 && !isLoadMore) {
                    mContent.openEndActivity(false);

                }

                return;
            }
            //章节
            final BookChapter bookChapter = ChapterManager.getInstance().getChapter(loadChapterId);
            if (list.contains(new TxtPage(loadChapterId))) {
                mContent.isLoadMore = false;
                //章节已存在就刷新一下适配器。
                notifyDataSetChanged();
                //定位该位置
                if (isLoadMore) {
                    mContent.readLayoutManager.scrollToPositionWithOffset(list.indexOf(new TxtPage(loadChapterId)), 0);
                }
                updateChapter(false, isLoadMore, bookChapter, loadChapterId);
            } else {
                Constant.LordNext = true;
                ChapterManager.notfindChapter(bookChapter, new ChapterManager.ChapterDownload() {
                    @Override
                    public void finish(boolean isLoadLoc) {
                        int loadChapterFirstPosition;
                        //获取本地信息
                        if (isLoadLoc) {
                            //获取本地页
                            List<TxtPage> tempList = loadPageList(bookChapter);
                            // New pages are appended at the end. The change notice below starts
                            // one item before the new chapter's first page, so the previous
                            // chapter's last page is bound again: with 20 items and 6 new pages,
                            // indexOf gives 20 and the range starts at 19 with a count of 6.
                            loadChapterFirstPosition = tempList.size();
                            list.addAll(tempList);
                        } else {
                            loadChapterFirstPosition = 1;
                            list.add(getNewEmptyPage(bookChapter.chapter_id, 0, 4));
                        }
                        //刷新上面章节的最后一行显示。
                        notifyItemRangeChanged(list.indexOf(new TxtPage(loadChapterId)) - 1, loadChapterFirstPosition);
                        //是否用户点击进入，是用户点击就滑动
                        if (!isLoadMore) {
                            if (isClick) {
                                //滑动一个窗口
                                mContent.recyclerView.smoothScrollBy(0, mPageHeight - ImageUtil.dp2px(mContent, 30));
                            } else {
                                mContent.recyclerView.smoothScrollBy(0, 5);
                            }
                        } else {
                            //定位当前位置
                            mContent.readLayoutManager.scrollToPositionWithOffset(list.indexOf(new TxtPage(loadChapterId)), 0);
                        }
                        //更新章节
                        updateChapter(false, isLoadMore, bookChapter, loadChapterId);
                        mContent.isLoadMore = false;
                    }
                });
            }
        } else {
            mContent.isLoadMore = false;
        }
    }

    /**
     * Switches currentBookChapter to bookChapter when they differ, picks currentTxtPage inside it
     * and moves the progress bar through setSkipProgress. Moving back without a jump takes the
     * chapter's last page, and every other case takes its first page; if the chapter is not found,
     * currentTxtPage stays as it was. When the chapter is already current, only the header
     * changes.
     */
    private void updateChapter(boolean isLoadPrevious, boolean isSkip, BookChapter bookChapter, long chapter_id) {
        int location = list.indexOf(new TxtPage(chapter_id));
        if (isLoadPrevious) {
            //记录之前的page
            if (currentBookChapter.chapter_id != bookChapter.chapter_id) {
                currentBookChapter = bookChapter;
                if (!isSkip) {//非跳转前一章
                    int position = list.lastIndexOf(new TxtPage(chapter_id));
                    if (position != -1) {
                        currentTxtPage = list.get(position);
                    }
                } else if (location != -1) {
                    //跳转前一章
                    currentTxtPage = list.get(location);
                }
                //更换进度
                mContent.setSkipProgress(bookChapter);
            }
        } else {

            if (currentBookChapter.chapter_id != bookChapter.chapter_id) {
                currentBookChapter = bookChapter;
                if (location != -1) {
                    currentTxtPage = list.get(location);
                }
                //设置进度条
                mContent.setSkipProgress(bookChapter);
            }
        }

        initTopLayout(null);
    }

    /**
     * 跳转刷新
     * 向上刷新，在列表开头加载上一章
     */
    public void updateLatsChapter(boolean isLine, int scrollPosition) {
        // Prepends the previous chapter while holding the view still. The first visible index
        // moves by the page count and keeps its pixel offset: item 2 at top -120 becomes item 12
        // at -120 after 10 pages. With isLine, the list instead jumps to index scrollPosition of the
        // old content.
        if (mContent.isRefresh) {
            return;
        }
        // Takes the same isRefresh lock that getLoadUp uses, so the two never add pages at the
        // front at the same time. Each early return below clears the lock again.
        mContent.isRefresh = true;
        //当前章节正确
        if (currentBookChapter == null || currentBookChapter.last_chapter == 0 || list.isEmpty()) {
            mContent.isRefresh = false;
            return;
        }
        //当前所在位置中已经包含上一章，则停止刷新。
        if (list.contains(new TxtPage(currentBookChapter.last_chapter))) {
            mContent.isRefresh = false;
            return;
        }
        Constant.LordNext = false;
        final BookChapter bookChapter = ChapterManager.getInstance().getChapter(currentBookChapter.last_chapter);
        ChapterManager.notfindChapter(bookChapter, new ChapterManager.ChapterDownload() {
            @Override
            public void finish(boolean isLoadLoc) {
                int previousPageCount;
                if (isLoadLoc) {
                    List<TxtPage> tempList = loadPageList(bookChapter);
                    previousPageCount = tempList.size();
                    list.addAll(0, tempList);
                } else {
                    previousPageCount = 1;
                    list.add(0, getNewEmptyPage(bookChapter.chapter_id, 0, 4));
                }
                //更换第一章节显示
                notifyDataSetChanged();
                //获取当前的位置
                int firstLocation = mContent.readLayoutManager.findFirstVisibleItemPosition();
                int firstTop = 0;
                View view = mContent.readLayoutManager.getChildAt(0);
                if (view != null) {
                    firstTop = view.getTop();
                }//定位当前滑动位置
                if (isLine) {
                    mContent.readLayoutManager.scrollToPositionWithOffset(previousPageCount + scrollPosition, 0);
                } else {
                    mContent.readLayoutManager.scrollToPositionWithOffset(previousPageCount + firstLocation, firstTop);
                }
                mContent.isRefresh = false;
            }
        });
    }

    /**
     * 跳转刷新
     * 向下刷新，在列表末尾加载下一章
     */
    public void updateNextChapter(boolean isLine, int scrollPosition) {
        // Appends the next chapter without moving the view: the first visible item and its top
        // offset are restored after the list grows, and no scroll happens when isLine is true. It
        // uses the isLoadMore lock shared with getLoadDown.
        if (mContent.isLoadMore) {
            return;
        }
        mContent.isLoadMore = true;
        // Copied so the callback works with the chapter that was current when the load began, even
        // if currentBookChapter changes before the callback runs.
        final BookChapter currentChapter = currentBookChapter;
        //当前所在位置中当前章节正确
        if (currentChapter == null || currentChapter.next_chapter == 0 || list.isEmpty()) {
            mContent.isLoadMore = false;
            return;
        }
        //当前所在位置中已经包含下一章，则停止刷新。
        if (list.contains(new TxtPage(currentChapter.next_chapter))) {
            mContent.isLoadMore = false;
            return;
        }
        Constant.LordNext = false;
        final BookChapter bookChapter = ChapterManager.getInstance().getChapter(currentChapter.next_chapter);
        ChapterManager.notfindChapter(bookChapter, new ChapterManager.ChapterDownload() {
            @Override
            public void finish(boolean isLoadLoc) {
                //获取当前的位置
                int firstLocation = mContent.readLayoutManager.findFirstVisibleItemPosition();
                int firstTop = 0;
                View view = mContent.readLayoutManager.getChildAt(0);
                if (view != null) {
                    firstTop = view.getTop();
                }
                int nextPageCount;
                //获取本地信息
                if (isLoadLoc) {
                    //获取本地页
                    List<TxtPage> tempList = loadPageList(bookChapter);
                    nextPageCount = tempList.size();
                    list.addAll(tempList);
                } else {
                    nextPageCount = 1;
                    list.add(getNewEmptyPage(bookChapter.chapter_id, 0, 4));
                }
                //刷新并显示
                notifyItemRangeChanged(list.indexOf(new TxtPage(currentChapter.next_chapter)) - 1, nextPageCount);
                //定位当前滑动位置
                if (!isLine) {
                    mContent.readLayoutManager.scrollToPositionWithOffset(firstLocation, firstTop);
                }
                mContent.isLoadMore = false;
            }
        });
    }

    /**
     * Callbacks for the buttons on the pages. onViewClicked calls them with the adapter position
     * and chapter that onHolder stored in the holder.
     */
    public interface TouchListener {
        //购买按钮事件
        //type 1:单章购买 2:批量购买
        void purchase(int type, int position, BookChapter bookChapter);


        //月票
        void onTicket(int position, BookChapter bookChapter);
        //打赏
        void onReward(int position, BookChapter bookChapter);
        //评论
        void onComment(int position, BookChapter bookChapter);

        //看广告视频
        void lookVideo();
    }

    /**
     * Non-static, so its click handler reads the adapter's mTouchListener, ClickTime, list and
     * mContent. The binding class fills the view fields, and onHolder sets position and
     * bookChapter.
     */
    public class ViewHolder extends BaseRecViewHolder {
        @BindView(R.id.item_readbook_ver_layout)
        FrameLayout itemFrameLayout;
        @BindView(R.id.item_readbook_ver_content_layout)
        RelativeLayout contentLayout;
        @BindView(R.id.item_readbook_ver_content_layout_purchase)
        View purchaseLayout;
        @BindView(R.id.activity_read_support)
        TextView purchaseLayoutTitle;
        @BindView(R.id.activity_read_purchase_one)
        BorderTextView singlePurchase;
        @BindView(R.id.activity_read_purchase_some)
        BorderTextView volumePurchase;
        @BindView(R.id.book_author_layout)
        LinearLayout bottomAuthorLayout;
        @BindView(R.id.book_author_line)
        View bottomAuthorLine;
        @BindView(R.id.book_author_image)
        RoundImageView bottomAuthorImage;
        @BindView(R.id.item_readbook_ver_first_page_layout)
        FrameLayout firstPageLayout;
        @BindView(R.id.item_readbook_ver_first_page_cover)
        ImageView firstCoverImage;
        @BindView(R.id.item_readbook_ver_first_page_author_note_layout)
        LinearLayout firstAuthorNoteLayout;

        @BindView(R.id.item_readbook_ver_ad_layout)
        RelativeLayout adLayout;
        @BindView(R.id.item_readbook_ver_ad_layout_net)
        FrameLayout adShowLayout;
        @BindView(R.id.item_readbook_ver_ad_layout_img)
        ImageView adImage;
        @BindView(R.id.item_readbook_ver_ad_layout_look_video)
        TextView adVideoTips;
        @BindView(R.id.item_readbook_ver_try_layout)
        RelativeLayout tryLayout;
        @BindView(R.id.item_readbook_ver_try_tips)
        TextView tryTips;
        @BindView(R.id.item_readbook_ver_try_text)
        TextView tryText;

        /**
         * The adapter reads these lists by index, in the order the ids are listed here:
         * contentTexts 0 is the title and 1 the body; bottomLayouts 0 is the footer, 1 the author
         * words and 2 the reward row.
         */
        @BindViews({R.id.item_readbook_ver_content_layout_title, R.id.item_readbook_ver_content_layout_content})
        List<TextView> contentTexts;
        @BindViews({R.id.activity_read_line_left, R.id.activity_read_line_right})
        List<View> purchaseLayoutLines;
        @BindViews({R.id.item_readbook_ver_content_layout_bottom,
                R.id.item_readbook_ver_content_layout_bottom_author_words_layout,
                R.id.item_readbook_ver_content_layout_bottom_reward_layout})
        List<LinearLayout> bottomLayouts;
        @BindViews({R.id.book_author_name, R.id.book_author_title, R.id.book_author_content})
        List<TextView> bottomAuthorTexts;
        @BindViews({R.id.book_bottom_reward_layout, R.id.book_bottom_monthly_pass_layout, R.id.book_bottom_comment_layout})
        List<LinearLayout> bottomRewardLayouts;
        @BindViews({R.id.book_bottom_first_line, R.id.book_bottom_second_line})
        List<View> bottomRewardLines;
        /**
         * Two texts per cell: 0 and 1 for reward, 2 and 3 for ticket, 4 and 5 for comment. The
         * second text of each pair shows the number.
         */
        @BindViews({R.id.book_bottom_reward_top_tv, R.id.book_bottom_reward_bottom_tv,
                R.id.book_bottom_monthly_pass_top_tv, R.id.book_bottom_monthly_pass_bottom_tv, R.id.book_bottom_comment_top_tv, R.id.book_bottom_comment_bottom_tv})
        List<TextView> bottomRewardTexts;
        @BindViews({R.id.item_readbook_ver_first_page_book_name, R.id.item_readbook_ver_first_page_author_note1, R.id.item_readbook_ver_first_page_author_note2, R.id.item_readbook_ver_first_page_author_note3})
        List<TextView> firstAuthorTexts;
        public int position;
        public BookChapter bookChapter;

        /**
         * Drops the click when no listener is set or when it comes within 1000 ms of the last
         * accepted click. Reward, ticket, comment and video first save progress at this holder's
         * page through list.get(position), so position must still match the list. The try button
         * rebuilds scroll mode for the current chapter instead of calling the listener.
         */
        @OnClick({R.id.activity_read_purchase_one, R.id.activity_read_purchase_some, R.id.book_bottom_reward_layout, R.id.book_bottom_monthly_pass_layout, R.id.book_bottom_comment_layout,R.id.item_readbook_ver_ad_layout_look_video,R.id.item_readbook_ver_try_text})
        public void onViewClicked(View view) {
            if (mTouchListener == null) {
                return;
            }
            long time = System.currentTimeMillis();
            if ((time - ClickTime) <= 1000) {
                return;
            }
            ClickTime = time;
            switch (view.getId()) {
                case R.id.activity_read_purchase_one:
                    mTouchListener.purchase(1, position, bookChapter);
                    break;
                case R.id.activity_read_purchase_some:
                    mTouchListener.purchase(2, position, bookChapter);
                    break;
                case R.id.book_bottom_reward_layout:
                    saveBook(list.get(position));
                    mTouchListener.onReward(position, bookChapter);
                    break;
                case R.id.book_bottom_monthly_pass_layout:
                    saveBook(list.get(position));
                    mTouchListener.onTicket(position, bookChapter);
                    break;
                case R.id.book_bottom_comment_layout:
                    saveBook(list.get(position));
                    mTouchListener.onComment(position, bookChapter);
                    break;
                case R.id.item_readbook_ver_ad_layout_look_video:

                    saveBook(list.get(position));
                    mTouchListener.lookVideo();
                    break;
                case R.id.item_readbook_ver_try_text://试读结束

                    mContent.startScrollPageMode(currentBookChapter, false, false, true);
                    break;
            }
        }

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * 自动滚动
     */
    @SuppressLint("HandlerLeak")
    public Handler autoHandler = new Handler() {
        // Auto-scroll loop: each message 0 scrolls the list down by the auto speed in pixels and
        // posts the next message 10 ms later, so a speed of 3 gives about 300 pixels per second.
        // The loop stops itself when the speed is 0 or AutoProgress reports stopped, and a new
        // message 0 has to be sent to start it again. The Handler is tied to the looper of the
        // thread that constructs the adapter.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                if (ReadSettingManager.getInstance().getAutoSpeed() != 0 && !AutoProgress.getInstance().isStop()) {
                    mContent.recyclerView.scrollBy(0, ReadSettingManager.getInstance().getAutoSpeed());
                    autoHandler.sendEmptyMessageDelayed(0, 10);
                }
            }
        }
    };
}
