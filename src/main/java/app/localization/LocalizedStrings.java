/*
 * Holds the game's user-facing strings as parallel tables, one per supported language, and returns
 * the entry for a numeric index in the language currently set on DuckHuntGame. A caller passes an
 * index to getText, which reads the language code on every call, picks the table whose code
 * matches exactly, and returns the element at that index. Meaning comes only from position, so an
 * index must name the same message in every table. Apart from the static tables the class keeps no
 * state; its only outside input is the language field read at lookup time.
 */
package app.localization;

import app.ads.DuckHuntGame;

/**
 * The class is final and has only static members, so callers use it without creating an instance.
 */
public final class LocalizedStrings {

    /**
     * Reference layout that the other tables follow by position. Index 0 is an empty string, 1 to
     * 5 are thank-you and rating prompts, 6 to 10 are screen headings, 11 to 19 are buttons and
     * score labels, and 20 to 45 are choices, mode, difficulty and mission words. The last two, 46
     * and 47, are mission outcome lines, giving 48 entries with indices 0 to 47. Entries with a
     * leading or trailing space, such as "Shot " or " ducks", carry that space so they can be
     * joined to a count without adding one.
     */
    public static final String[] englishTexts = new String[]{"",
            "THANKS FOR PLAYING!",
            "If you like it, please\nrate 5*. Thanks!",
            "THANK YOU FOR YOUR SUPPORT!",
            "WOULD YOU LIKE TO RATE US",
            "MORE FREE GAMES!",

            "OBJECTTIVES", "PAUSE", "GAME OVER", "MISSION FAILED", "MISSION\nCOMPLETE!",

            "Menu", "Resume", "Replay", "SCORE", "BEST", "RATE 5*", "LATER", "Exit", "Rate 5*",

            "No", "Classic", "Master", "Mission", "Highscore", "More Games", "Easy", "Normal", "Hard",
            "MISSIONS", "Missed too many...", "Perfect!", " Bonus", "Complete!",
            "Shot ", "Collect ", "Master Shot ", " ducks", " Gold Ducks", " helmets",
            " bags", " diamonds", " stars", "Yes", "Score", "Level",

            "To escape many ducks...", "Collected enough items!"
    };

    /**
     * Chosen when the language code is exactly "ja". It keeps the English order, so index 7 holds
     * the pause heading and index 44 the score label. Line breaks inside entries such as index 2
     * are part of the text and differ from the English line breaks.
     */
    public static final String[] japaneseTexts = new String[]{"",
            "遊んでくれてありがとう！",
            "あなたがそれを好きなら、5*を評価して\nください。ありがとうございます。",
            "サポートに感謝します。!",
            "あなたはゲームを評価しますか",
            "より多くの無料ゲームを楽しむ",

            "ゴール", "一時停止", "ゲームオーバー", "ミッション失敗", "作戦完了！",

            "メニュー", "再開", "再スタート", "得点", "ベスト",
            "評価する5*", "後で", "出口", "評価する5*",

            "結構です", "クラシック", "マスター", "ミッション", "ハイスコア",
            "当社のゲーム", "容易", "普通", "ハード",
            "ミッション", "見逃しています...", "パーフェクト！", " ボーナス",
            "コンプリート！", "ショット ", "集める ", "マスターショット ",
            " アヒル", " 金のアヒル", " ヘルメット", " バッグ", " ダイヤモンド",
            " 星", "はい", "得点", "レベル",

            "多くのアヒルを逃れるために...",
            "十分なアイテムを集めました！"};

    /**
     * Chosen for the code "ko". Index 16 and index 19 hold the same rating label, matching the two
     * rating entries in the English table, one uppercase and one mixed case.
     */
    public static final String[] koreanTexts = new String[]{"",
            "놀아 주셔서 감사합니다!",
            "마음에 드시면 5* 을 부탁드립니다.\n감사!",
            "당신의 지원에 감사드립니다!",
            "게임 평가 해 줄래",
            "더 많은 무료 게임을 즐기십시오.",

            "목표", "휴지하다", "게임 오버", "임무 실패", "미션 완료!",

            "메뉴", "재개", "재시작", "점수", "최고",
            "율5*", "나중에", "출구", "율5*",

            "아니", "클래식", "석사", "사명", "고득점",
            "우리 게임", "쉬운", "표준", "단단한",
            "임무", "너무 많이 놓친 ...", "완전한!", " 보너스",
            "완전한!", "샷 ", "수집 ", "마스터 샷 ",
            " 즈크 바지", " 골드 오리", " 헬멧", " 가방",
            " 다이아 패 한 벌", " 별", "예", "점수", "레벨",

            "많은 오리를 피하기 위해 ...", "수집 된 항목이 충분합니다!"};

    /**
     * Chosen for "es". Index 32 keeps a leading space and index 34 a trailing space, as in
     * English, because those positions are built into longer phrases.
     */
    public static final String[] spanishTexts = new String[]{"",
            "¡GRACIAS POR JUGAR!",
            "Si te gusta, por favor califica 5*.\n¡gracias!",
            "¡GRACIAS POR TU APOYO!",
            "¿TE GUSTARÍA CALIFICAR NUESTRO JUEGO",
            "MÁS JUEGOS GRATIS",

            "OBJETIVOS", "EN PAUSA", "FIN DE LA PARTIDA", "MISIÓN FALLIDA", "¡MISIÓN\nCUMPLIDA!",

            "Menú", "Reanudar", "Reiniciar", "PUNTUACIÓN", "RÉCORD",
            "PUNTÚANOS 5*", "DESPUÉS", "Salida", "Puntúanos 5*",

            "No", "Clásico", "Dominar", "Misión", "Récords",
            "Más juegos", "Fácil", "Normal", "Difícil",
            "MISIONES", "Se perdieron demasiados ...", "¡perfecto!", " Bonificación",
            "¡completar!", "Disparo ", "Recoger ", "Master shot ",
            " patos", " Patos De Oro", " cascos", " bolsa",
            " diamantes", " estrellas", "SÍ", "Puntuación", "Nivel",

            "Para escapar de muchos patos ...", "¡recogió suficientes artículos!"};

    /**
     * Chosen for "vi". Index 10 keeps its embedded line break, so the mission-complete heading
     * spans two lines where the text is shown.
     */
    public static final String[] vietnameseTexts = new String[]{"",
            "CẢM ƠN ĐÃ CHƠI!",
            "Nếu bạn thích trò chơi này, hãy\nđánh giá 5*. Cảm ơn!",
            "CẢM ƠN BẠN ĐÃ HỖ TRỢ!",
            "BẠN MUỐN ĐÁNH GIÁ TRÒ CHƠI NÀY",
            "GAME MIỄN PHÍ KHÁC",

            "NHIỆM VỤ", "TẠM DỪNG", "KẾT THÚC", "NV THẤT BẠI",
            "NHIỆM VỤ\nHOÀN THÀNH!",

            "Menu", "Tiếp tục", "Chơi lại", "ĐIỂM", "CAO NHẤT",
            "ĐÁNH GIÁ 5*", "ĐỂ SAU", "Thoát", "Đánh giá 5*",

            "Không", "Cổ điển", "Master", "Nhiệm vụ", "Xếp Hạng",
            "Game Khác", "Dễ", "Thường", "Khó",
            "NHIỆM VỤ", "Bạn đã trượt quá nhiều ...", "Hoàn hảo!", " Thưởng",
            "Hoàn thành!", "Bắn ", "Thu thập ", "Siêu súng bắn ", " vịt",
            " Vịt Gold", " mũ", " túi", " kim cương",
            " sao", "Đồng ý", "Điểm Số", "Cấp Độ",

            "Để thoát nhiều con vịt ...", "Thu thập đủ các vật phẩm!"};

    /**
     * Chosen for "fr". For example, getText(7) with language "fr" returns "EN PAUSE", while the
     * same index under English returns "PAUSE".
     */
    public static final String[] frenchTexts = new String[]{"",
            "MERCI D'AVOIR JOUÉ!",
            "Si vous l'aimez, merci de noter 5*.\nMerci!",
            "MERCI POUR VOTRE SOUTIEN!",
            "VOULEZ-VOUS NOTER NOTRE JEU",
            "PLUS DE JEUX GRATUITS",

            "OBJECTIFS", "EN PAUSE", "PERDU", "MISSION ÉCHOUÉE", "MISSION\nACCOMPLIE!",

            "Menu", "Reprendre", "Redémarrer", "SCORE", "MEILLEUR",
            "NOTER 5*", "LATER", "Sortir", "Noter 5*",

            "Non", "Classique", "Maîtriser", "Mission", "Classement",
            "Nos Jeux", "Facile", "Normal", "Dur",
            "MISSIONS", "Trop manqué ...", "Parfait!", " Bonus",
            "Achevée!", "Coup ", "Collecte ", "Master shot ",
            " canards", " Canards D'or", " casques", " des sacs",
            " diamants", " étoiles", "Oui", "Score", "Niveau",

            "Pour échapper à beaucoup de canards ...", "Assez collecté des objets!"};

    /**
     * Chosen for "ru". The entries are spread over more source lines than the other tables, but
     * only their order counts: index 29 is the missions heading and 45 the level label, as in
     * English.
     */
    public static final String[] russianTexts = new String[]{"",
            "СПАСИБО ЗА ИГРУ!",
            "Если вам это нравится, пожалуйста,\nоцените 5*. Спасибо!",
            "СПАСИБО ЗА ВАШУ ПОДДЕРЖКУ!",
            "ХОТИТЕ ПОСТАВИТЬ НАШЕЙ ИГРЕ ОЦЕНКУ",
            "БОЛЬШЕ БЕСПЛАТНЫХ ИГР",

            "ЦЕЛИ", "HA ПАУЗE",
            "ИГРА ОКОНЧЕНА",
            "МИССИЯ ПРОВАЛЕНА",
            "МИССИЯ\nВЫПОЛНЕНА!",

            "Меню", "Возобновить", "Перезапуск",
            "РЕЗУЛЬТАТ", "ЛУЧШИЙ",
            "СТАВКА 5*", "ПОЗЖЕ",
            "Выход", "Ставка 5*",

            "Нет", "Классика", "Мастер",
            "Миссия", "Рекорды", "Наши Игры",
            "Легко", "Нормаль", "Жесткий",

            "МИССИИ",
            "Слишком много пропустил ...",
            "Отлично!",
            " Бонус",
            "Полный!",
            "Выстрел ",
            "Собирать ",
            "Мастер шот ",
            " утки",
            " Золотые Утки",
            " шлемы",
            " мешки",
            " бриллианты",
            " звезды",
            "Да",
            "Результат",
            "Уровень",

            "Чтобы избежать многих уток ...",
            "Собрано достаточно предметов!"};

    /**
     * Chosen for "de". Several entries are packed onto one source line, so when editing, count by
     * position rather than by line to keep index 46 and 47 as the last two.
     */
    public static final String[] germanTexts = new String[]{"",
            "DANKE FÜRS SPIELEN!",
            "Wenn es ihnen gefällt, bewerten\nsie bitte 5*. Vielen dank!",
            "DANKE FÜR IHRE UNTERSTÜTZUNG!",
            "MÖCHTEST DU UNSER SPIEL BEWERTEN",
            "MEHR KOSTENLOSE SPIELE",

            "ZIELE", "PAUSIERT", "GAME OVER", "MISSION FEHLGESCHLAGEN",
            "MISSION\nABGESCHLOSSEN!",

            "Speisekarte", "Fortsetzen", "Neu starten",
            "PUNKTZAHL", "BESTE", "BEWERTE 5*", "SPÄTER",
            "Ausgang", "Bewerte 5*",

            "Nein", "Klassisch", "Meister", "Mission",
            "Bestenliste", "Mehr Spiele", "Einfach",
            "Normal", "Hart", "MISSIONEN",
            "Zu viele verpasst ...", "Perfekt!", " Bonus",
            "Komplett!", "Schuss ", "Sammeln ", "Meisterschuss ",
            " enten", " Gold Enten", " helme", " taschen",
            " diamanten", " sterne", "Ja", "Punktzahl",
            "Niveau", "Um vielen enten zu entkommen ...",
            "Genug gegenstände gesammelt!"};

    /**
     * Chosen for "pt". As in every table, index 0 is an empty string, so valid messages start at
     * index 1.
     */
    public static final String[] portugueseTexts = new String[]{"",
            "OBRIGADO POR JOGAR!",
            "Se você gosta, por favor\nclassifique 5*. Obrigado!",
            "OBRIGADO PELO SEU APOIO!",
            "VOCÊ GOSTARIA DE AVALIAR O NOSSO JOGO",
            "MAIS JOGOS GRÁTIS",

            "OBJETIVOS", "PAUSADO",
            "GAME OVER", "MISSÃO FRACASSADA",
            "MISSÃO\nCOMPLETA!",

            "Cardápio", "Continuar", "Reanudar",
            "PONTOS", "MAIOR PONTUAÇÃO", "AVALIE 5*",
            "DEPOIS", "Sair", "Avalie 5*",

            "Não", "Clássico", "Mestre",
            "Missão", "Maior Pontuação",
            "Nossos Jogos", "Fácil", "Normal",
            "Difícil", "MISSÕES", "Perdido demais ...",
            "Perfeito!", " Bonus",
            "Completo!", "Tiro ", "Coletar ", "Tiro mestre ",
            " patos", " Patos De Ouro", " capacetes", " bolsas",
            " diamantes", " estrelas", "Sim", "Pontos",
            "Level", "Para escapar de muitos patos ...",
            "Recolheu itens suficientes!"};

    /**
     * Chosen for "hi". Index 37 onward carry a leading space so a count can be put in front of the
     * item word.
     */
    public static final String[] hindiTexts = new String[]{"",
            "खेलने के लिए शुक्रिया!",
            "यदि आप इसे पसंद करते हैं, तो कृपया 5*\nरेट करें। धन्यवाद!",
            "आपके सहयोग के लिए धन्यवाद!",
            "क्या आप हमारे गेम का मूल्यांकन करना",
            "अधिक मुफ्त गेम का आनंद लें",

            "उद्देश्य", "पॉज है", "गेम समाप्त", "मिशन विफल रहा",
            "मिशन पूरा!",

            "मेन्यू", "पुनः आरंभ", "रिस्टार्ट",
            "स्कोर", "श्रेष्ठ", "हमें रेट 5*", "बाद मे",
            "निकास", "हमें रेट 5*",

            "नहीं", "क्लासिक", "स्वामी", "मिशन",
            "उच्च स्कोर", "हमारे गेम्स",
            "आसान", "साधारण", "कठिन",
            "मिशन", "बहुत याद किया ...", "उत्तम!", " बोनस",
            "पूर्ण!", "शॉट ", "एकत्र ", "मास्टर शॉट ",
            " बतख", " सोना बतख", " हेलमेट", " बैग",
            " हीरे", " सितारों", "हाँ", "स्कोर",
            "लेवल", "कई बत्तखों से बचने के लिए ...",
            "पर्याप्त आइटम एकत्र!"};

    /**
     * Chosen for "it". A new message must be added at the same index here and in each other table,
     * or this table's later entries would answer for the wrong message.
     */
    public static final String[] italianTexts = new String[]{"",
            "GRAZIE PER AVER GIOCATO!",
            "Se ti piace, vota 5*.\nGrazie!",
            "GRAZIE PER IL VOSTRO SOSTEGNO!",
            "VORRESTI VALUTARE IL NOSTRO GIOCO",
            "GIOCHI PIÙ GRATUITI",

            "OBIETTIVI", "IN PAUSA", "GAME OVER",
            "MISSIONE FALLITA",
            "MISSIONE\nCOMPLETATA!",

            "Menu", "Riprendi", "Ricomincia", "PUNTEGGIO", "MIGLIORE", "VALUTACI 5*",
            "PIÙ TARDI", "Uscita", "Valutaci 5*",

            "No", "Classico", "Maestro", "Missione",
            "Classifica", "Più giochi", "Facile", "Normale", "Difficile",
            "MISSIONI", "Perso troppi ...", "Perfezionare!", " Bonus",
            "Completare!", "Tiro ", "Raccogliere ", "Colpo principale ",
            " anatre", " Anatre D'oro", " caschi", " borse", " quadri",
            " stelle", "Sì", "Punteggio", "Livello",

            "Per sfuggire a molte anatre ...", "Raccolto abbastanza oggetti!"};

    /**
     * Chosen for "th". Entries from index 20 on share source lines with the button labels, so the
     * index 19 rating label and the index 20 "no" choice sit side by side.
     */
    public static final String[] thaiTexts = new String[]{"",
            "ขอบคุณสำหรับการเล่น!",
            "ถ้าคุณชอบมันกรุณาให้คะแนน 5*\nขอบคุณ!",
            "ขอบคุณสำหรับการสนับสนุนของคุณ!",
            "คุณต้องการให้คะแนนเกมของเราหรือไม่",
            "สนุกกับเกมฟรี",

            "วัตถุประสงค์", "หยุดชั่วคราว",
            "เกมโอเวอร์", "ภารกิจล้มเหลว",
            "ภารกิจเสร็จสิ้น!",

            "เมนู", "ดำเนินต่อ", "รีสตาร์ท", "คะแนน",
            "คะแนนดีที่สุด", "อัตรา 5 *", "ไว้ก่อน",
            "ทางออก", "อัตรา 5 *", "ไม่",
            "คลาสสิค", "เจ้านาย", "หน้าที่", "คะแนนสูงสุด",
            "เกมของเรา", "ง่าย", "ปกติ", "ยาก", "ภารกิจ",
            "พลาดมากเกินไป ...", "ที่สมบูรณ์แบบ!", " โบนัส",
            "เสร็จสมบูรณ์แล้ว!", "ยิง ", "เก็บ ",
            "ปริญญาโทยิง ", " เป็ด", " เป็ดทอง",
            " หมวกกันน็อก", " กระเป๋า", " เพชร", " ดาว",
            "ใช่", "คะแนน", "ชั้น", "เพื่อหลบหนีเป็ดจำนวนมาก ...",
            "รวบรวมรายการพอ!"};

    /**
     * Chosen for "ms", the last code tested in getText before the English fallback.
     */
    public static final String[] malayTexts = new String[]{"",
            "TERIMA KASIH KERANA BERMAIN!",
            "Jika anda suka, sila taraf 5*.\nTerima kasih!",
            "TERIMA KASIH ATAS SOKONGAN ANDA!",
            "SUDIKAH ANDA MENILAI PERMAINAN KAMI",
            "LAGI PERCUMA PERCUMA",

            "OBJEKTIF", "DIJEDA", "PERMAINAN TAMAT",
            "MISI GAGAL", "MISI\nSELESAI!",

            "Menu", "Sambung", "Mula semula",
            "SKOR", "TERBAIK", "NILAIKAN 5*", "KEMUDIAN",
            "Keluar", "Nilaikan 5*",

            "Tidak", "Klasik", "Sarjana", "Misi", "Skor Tertinggi",
            "Permainan Kami", "Mudah", "Normal", "Keras",
            "MISI", "Terlalu banyak ...", "Sempurna!", " Bonus",
            "Lengkap!", "Shot ", "Kumpulkan ", "Master shot ",
            " itik", " Itik Emas", " helm", " beg", " berlian",
            " bintang", "Ya", "Skor", "Tahap",
            "Untuk melarikan diri banyak itik ...", "Barang yang dikumpul cukup!"};

    // Unknown language codes fall back to English.
    public static String getText(int index) {
        // The code is compared with equals on the language field, so a null language throws a
        // NullPointerException before any table is read. Matching is case sensitive: "FR" matches
        // no branch and ends in English.
        if (DuckHuntGame.language.equals("en"))
            return englishTexts[index];
        // Each branch returns at once, so only the first matching code decides the table, and the
        // index is used unchanged in whichever table is chosen.
        if (DuckHuntGame.language.equals("ja"))
            return japaneseTexts[index];
        if (DuckHuntGame.language.equals("ko"))
            return koreanTexts[index];
        if (DuckHuntGame.language.equals("es"))
            return spanishTexts[index];
        if (DuckHuntGame.language.equals("vi"))
            return vietnameseTexts[index];
        if (DuckHuntGame.language.equals("fr"))
            return frenchTexts[index];
        if (DuckHuntGame.language.equals("ru"))
            return russianTexts[index];
        // Worked case: with language "de" and index 11, the checks for en, ja, ko, es, vi, fr and
        // ru fail, this one matches, and getText returns the German menu label.
        if (DuckHuntGame.language.equals("de"))
            return germanTexts[index];
        if (DuckHuntGame.language.equals("pt"))
            return portugueseTexts[index];
        if (DuckHuntGame.language.equals("hi"))
            return hindiTexts[index];
        if (DuckHuntGame.language.equals("it"))
            return italianTexts[index];
        if (DuckHuntGame.language.equals("th"))
            return thaiTexts[index];
        // An index below 0 or past the chosen table's last element throws
        // ArrayIndexOutOfBoundsException from whichever branch is taken; no bounds check is made
        // here.
        if (DuckHuntGame.language.equals("ms"))
            return malayTexts[index];
        // Reached for any code not listed above, for example "zh", which with index 8 yields "GAME
        // OVER".
        return englishTexts[index];
    }
}
